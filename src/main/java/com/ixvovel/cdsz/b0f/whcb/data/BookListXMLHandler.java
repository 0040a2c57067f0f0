package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.Book;

import java.util.ArrayList;

/**
 * 解析书的列表
 */
public class BookListXMLHandler extends ReplyXMLHandler {
	private ArrayList<Book> mList;
	private Book mBook;

	public BookListXMLHandler(ArrayList<Book> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("book".equals(tag)) {
			mBook = new Book();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mBook == null) {
			return;
		}
		if ("book".equals(tag)) {
			mList.add(mBook);
			mBook = null;
		} else {
			setField(mBook, tag, text);
		}
	}

	/**
	 * 把 book 的一个字段写入书对象
	 */
	static void setField(Book book, String tag, String text) {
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
