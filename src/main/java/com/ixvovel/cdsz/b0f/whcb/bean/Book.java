/*
 * Mutable record shared by the store parsers, the bookshelf database and the Wi-Fi upload screen;
 * fields stay null or 0 until something fills them.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

/**
 * 书籍：书架上的书，也是书城接口返回的书
 */
public class Book {
	/** 书架上的顺序 */
	public int mOrder;
	/** 封面本地路径 */
	public String mCover;
	/** 书的本地路径 */
	public String mPath;
	public String mBookID;
	/** 状态，-1 表示已删除 */
	public int state;
	public String mCoverurl;
	public String mDownurl;
	public String mDesc;
	public String mName;
	public int mBookType;
	/** 阅读进度百分比 */
	public String bookProgress;
	/** 试读比例，0 表示可读全书 */
	public int mProbationRate;
	public String mLastReadTime;
	/** 本地导入的书 */
	public String isLocal;
	public String mBookauthors;
	public int mDownloadProgress;
}
