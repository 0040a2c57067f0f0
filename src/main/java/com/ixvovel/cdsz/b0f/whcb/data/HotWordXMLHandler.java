/*
 * Appends one HotWord per hotWord element to the given list; tag matching is case-sensitive, so
 * hotWord must be spelled exactly so.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.HotWord;

import java.util.ArrayList;

/**
 * 解析热词列表
 */
public class HotWordXMLHandler extends ItemXMLHandler<HotWord> {

	public HotWordXMLHandler(ArrayList<HotWord> list) {
		super("hotWord", HotWord::new, list::add);
	}

	@Override
	protected void setField(HotWord item, String tag, String text) {
		if ("id".equals(tag)) {
			item.mId = text;
		} else if ("name".equals(tag)) {
			item.mName = text;
		}
	}
}
