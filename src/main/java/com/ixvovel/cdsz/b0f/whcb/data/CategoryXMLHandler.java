package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.BookCategory;

import java.util.ArrayList;

/**
 * 解析一级分类列表
 */
public class CategoryXMLHandler extends ReplyXMLHandler {
	private ArrayList<BookCategory> mList;
	private BookCategory mCategory;

	public CategoryXMLHandler(ArrayList<BookCategory> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("category".equals(tag)) {
			mCategory = new BookCategory();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mCategory == null) {
			return;
		}
		if ("id".equals(tag)) {
			mCategory.mId = text;
		} else if ("name".equals(tag)) {
			mCategory.mName = text;
		} else if ("category".equals(tag)) {
			mList.add(mCategory);
			mCategory = null;
		}
	}
}
