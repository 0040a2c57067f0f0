/*
 * Appends one ColumnModel per column element in reply order, keeping the id as text; unlike
 * ColumnListXMLHandler, repeated ids are all kept.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.ColumnModel;

import java.util.ArrayList;

/**
 * 解析栏目列表，按回复中的顺序
 */
public class LanMuListXMLHandler extends ItemXMLHandler<ColumnModel> {

	public LanMuListXMLHandler(ArrayList<ColumnModel> list) {
		super("column", ColumnModel::new, list::add);
	}

	@Override
	protected void setField(ColumnModel item, String tag, String text) {
		if ("id".equals(tag)) {
			item.mId = text;
		} else if ("name".equals(tag)) {
			item.mName = text;
		}
	}
}
