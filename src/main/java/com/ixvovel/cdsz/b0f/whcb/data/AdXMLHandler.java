package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.AD;

import java.util.ArrayList;

/**
 * 解析广告列表
 */
public class AdXMLHandler extends ReplyXMLHandler {
	private ArrayList<AD> mList;
	private AD mAd;

	public AdXMLHandler(ArrayList<AD> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("ad".equals(tag)) {
			mAd = new AD();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mAd == null) {
			return;
		}
		if ("id".equals(tag)) {
			mAd.mId = text;
		} else if ("name".equals(tag)) {
			mAd.mName = text;
		} else if ("image".equals(tag)) {
			mAd.mImageUrl = text;
		} else if ("link".equals(tag)) {
			mAd.mLinkUrl = text;
		} else if ("ad".equals(tag)) {
			mList.add(mAd);
			mAd = null;
		}
	}
}
