/*
 * Id, name and image URL of one topic, filled by SubjectXMLHandler.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

/**
 * 专题
 */
public class Subject {
	public String mId;
	public String mName;
	public String mImageUrl;
}
