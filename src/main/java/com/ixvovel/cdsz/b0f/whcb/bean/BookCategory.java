/*
 * Id and name of one category, filled by CategoryXMLHandler or as a child by
 * CategoryMainXMLHandler.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

/**
 * 书籍分类
 */
public class BookCategory {
	public String mId;
	public String mName;
}
