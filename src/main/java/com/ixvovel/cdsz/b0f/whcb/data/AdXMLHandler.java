/*
 * Appends one AD per ad element to the given list; ItemXMLHandler creates and hands over each
 * item, and this class only maps id, name, image and link.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.AD;

import java.util.ArrayList;

/**
 * 解析广告列表
 */
public class AdXMLHandler extends ItemXMLHandler<AD> {

	public AdXMLHandler(ArrayList<AD> list) {
		super("ad", AD::new, list::add);
	}

	@Override
	protected void setField(AD item, String tag, String text) {
		if ("id".equals(tag)) {
			item.mId = text;
		} else if ("name".equals(tag)) {
			item.mName = text;
		} else if ("image".equals(tag)) {
			item.mImageUrl = text;
		} else if ("link".equals(tag)) {
			item.mLinkUrl = text;
		}
	}
}
