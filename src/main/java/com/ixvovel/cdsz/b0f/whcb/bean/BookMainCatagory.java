/*
 * A top-level category with its children; the child list starts empty and CategoryMainXMLHandler
 * appends to it.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

import java.util.ArrayList;

/**
 * 一级分类及其二级分类
 */
public class BookMainCatagory {
	public String mId;
	public String mName;
	public ArrayList<BookCategory> mChildren = new ArrayList<BookCategory>();
}
