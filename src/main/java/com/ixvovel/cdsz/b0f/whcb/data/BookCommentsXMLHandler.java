/*
 * Fills a BookCommentsList from a reply: total sets the count, and ItemXMLHandler turns each
 * comment element into a Comment appended to the list.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.BookCommentsList;

/**
 * 解析书的评论：总数和当前一页
 */
public class BookCommentsXMLHandler extends ItemXMLHandler<BookCommentsList.Comment> {
	private BookCommentsList mList;

	public BookCommentsXMLHandler(BookCommentsList list) {
		super("comment", BookCommentsList.Comment::new, list.mComments::add);
		mList = list;
	}

	@Override
	protected void onEnd(String tag, String text) {
		// total is handled before the item logic, so it is read even outside any comment; a
		// non-numeric total becomes 0.
		if ("total".equals(tag)) {
			mList.mTotal = toInt(text);
		} else {
			super.onEnd(tag, text);
		}
	}

	@Override
	protected void setField(BookCommentsList.Comment comment, String tag, String text) {
		if ("user".equals(tag)) {
			comment.mUserName = text;
		} else if ("content".equals(tag)) {
			comment.mContent = text;
		}
	}
}
