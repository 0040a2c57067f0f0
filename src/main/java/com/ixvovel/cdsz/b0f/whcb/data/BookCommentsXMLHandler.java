package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.BookCommentsList;

/**
 * 解析书的评论：总数和当前一页
 */
public class BookCommentsXMLHandler extends ReplyXMLHandler {
	private BookCommentsList mList;
	private BookCommentsList.Comment mComment;

	public BookCommentsXMLHandler(BookCommentsList list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("comment".equals(tag)) {
			mComment = new BookCommentsList.Comment();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if ("total".equals(tag)) {
			mList.mTotal = toInt(text);
		} else if (mComment == null) {
			return;
		} else if ("user".equals(tag)) {
			mComment.mUserName = text;
		} else if ("content".equals(tag)) {
			mComment.mContent = text;
		} else if ("comment".equals(tag)) {
			mList.mComments.add(mComment);
			mComment = null;
		}
	}
}
