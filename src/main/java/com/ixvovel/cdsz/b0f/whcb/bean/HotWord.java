/*
 * Id and name of one search hot word, filled by HotWordXMLHandler.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

/**
 * 搜索热词
 */
public class HotWord {
	public String mId;
	public String mName;
}
