/*
 * Appends one Subject per subject element to the given list, mapping id, name and image; other
 * tags inside a subject are ignored.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.Subject;

import java.util.ArrayList;

/**
 * 解析专题列表
 */
public class SubjectXMLHandler extends ItemXMLHandler<Subject> {

	public SubjectXMLHandler(ArrayList<Subject> list) {
		super("subject", Subject::new, list::add);
	}

	@Override
	protected void setField(Subject item, String tag, String text) {
		if ("id".equals(tag)) {
			item.mId = text;
		} else if ("name".equals(tag)) {
			item.mName = text;
		} else if ("image".equals(tag)) {
			item.mImageUrl = text;
		}
	}
}
