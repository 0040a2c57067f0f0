package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.Subject;

import java.util.ArrayList;

/**
 * 解析专题列表
 */
public class SubjectXMLHandler extends ReplyXMLHandler {
	private ArrayList<Subject> mList;
	private Subject mSubject;

	public SubjectXMLHandler(ArrayList<Subject> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("subject".equals(tag)) {
			mSubject = new Subject();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mSubject == null) {
			return;
		}
		if ("id".equals(tag)) {
			mSubject.mId = text;
		} else if ("name".equals(tag)) {
			mSubject.mName = text;
		} else if ("image".equals(tag)) {
			mSubject.mImageUrl = text;
		} else if ("subject".equals(tag)) {
			mList.add(mSubject);
			mSubject = null;
		}
	}
}
