/*
 * Column with a text id, kept in reply order by LanMuListXMLHandler.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

/**
 * 栏目列表中的一项
 */
public class ColumnModel {
	public String mId;
	public String mName;
}
