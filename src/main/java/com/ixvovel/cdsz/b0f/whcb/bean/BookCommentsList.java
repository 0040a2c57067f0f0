/*
 * One page of comments plus the total count; the list starts empty so the parser can append to it
 * directly.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

import java.util.ArrayList;

/**
 * 书的评论：总数和当前一页
 */
public class BookCommentsList {
	public int mTotal;
	public ArrayList<Comment> mComments = new ArrayList<Comment>();

	/**
	 * 一条评论
	 */
	public static class Comment {
		public String mUserName;
		public String mContent;
	}
}
