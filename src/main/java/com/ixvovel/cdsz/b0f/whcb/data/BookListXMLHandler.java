/*
 * Appends one Book per book element to the given list; the field mapping is static so
 * BookDetailXMLHandler can reuse it for a single book.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.Book;

import java.util.ArrayList;

/**
 * 解析书的列表
 */
public class BookListXMLHandler extends ItemXMLHandler<Book> {

	public BookListXMLHandler(ArrayList<Book> list) {
		super("book", Book::new, list::add);
	}

	@Override
	protected void setField(Book book, String tag, String text) {
		setBookField(book, tag, text);
	}

	/**
	 * 把 book 的一个字段写入书对象
	 */
	static void setBookField(Book book, String tag, String text) {
		switch (tag) {
		case "id":
			book.mBookID = text;
			break;
		case "name":
			book.mName = text;
			break;
		case "author":
			book.mBookauthors = text;
			break;
		case "cover":
			book.mCoverurl = text;
			break;
		case "downUrl":
			book.mDownurl = text;
			break;
		case "desc":
			book.mDesc = text;
			break;
		case "type":
			// Non-numeric type or probationRate text becomes 0 through toInt; unknown tags fall to
			// default and are ignored.
			book.mBookType = toInt(text);
			break;
		case "probationRate":
			book.mProbationRate = toInt(text);
			break;
		default:
			break;
		}
	}
}
