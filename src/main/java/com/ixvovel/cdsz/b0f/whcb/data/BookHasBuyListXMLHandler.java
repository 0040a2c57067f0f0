/*
 * Book list parsing plus the total count, storing both in one BookSum; total is intercepted before
 * the book item logic sees it.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.BookSum;

/**
 * 解析已购图书：总数和当前一页
 */
public class BookHasBuyListXMLHandler extends BookListXMLHandler {
	private BookSum mSum;

	public BookHasBuyListXMLHandler(BookSum sum) {
		super(sum.mBooks);
		mSum = sum;
	}

	@Override
	protected void onEnd(String tag, String text) {
		if ("total".equals(tag)) {
			mSum.mTotal = toInt(text);
		} else {
			super.onEnd(tag, text);
		}
	}
}
