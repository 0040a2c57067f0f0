/*
 * Column with a numeric id, which ColumnListXMLHandler uses as the SparseArray key.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

/**
 * 书城栏目
 */
public class Column {
	public int mId;
	public String mName;
}
