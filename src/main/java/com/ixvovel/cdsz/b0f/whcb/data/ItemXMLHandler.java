/*
 * Shared logic for replies that are a flat list of one kind of item. A start tag equal to the item
 * tag creates a fresh item from the factory, later end tags fill it through setField, and the
 * item's own end tag passes it to the receiver.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * 一种项的列表：项元素开始时新建一项，其后的字段写入该项，项元素结束时交给收下的一方
 * @param <T> 项的类型
 */
public abstract class ItemXMLHandler<T> extends ReplyXMLHandler {
	private final String mItemTag;
	private final Supplier<T> mFactory;
	private final Consumer<T> mReceiver;
	private T mItem;

	protected ItemXMLHandler(String itemTag, Supplier<T> factory, Consumer<T> receiver) {
		mItemTag = itemTag;
		mFactory = factory;
		mReceiver = receiver;
	}

	@Override
	protected void onStart(String tag) {
		if (mItemTag.equals(tag)) {
			mItem = mFactory.get();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		// End tags outside an item, such as result or total, are dropped here.
		if (mItem == null) {
			return;
		}
		if (mItemTag.equals(tag)) {
			mReceiver.accept(mItem);
			mItem = null;
		} else {
			setField(mItem, tag, text);
		}
	}

	/**
	 * 把项的一个字段写入该项
	 */
	protected abstract void setField(T item, String tag, String text);
}
