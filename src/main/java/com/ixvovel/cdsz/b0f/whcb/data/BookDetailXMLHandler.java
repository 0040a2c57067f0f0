/*
 * Writes every closing element of a detail reply straight into one existing Book through the
 * shared book field mapping; no start tag is needed.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.Book;

/**
 * 解析书的详情，写入给定的书对象
 */
public class BookDetailXMLHandler extends ReplyXMLHandler {
	private Book mBook;

	public BookDetailXMLHandler(Book book) {
		mBook = book;
	}

	@Override
	protected void onEnd(String tag, String text) {
		BookListXMLHandler.setBookField(mBook, tag, text);
	}
}
