/*
 * Plain holder for one ad slot, filled field by field by AdXMLHandler.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

/**
 * 广告位
 */
public class AD {
	public String mId;
	public String mName;
	public String mImageUrl;
	public String mLinkUrl;
}
