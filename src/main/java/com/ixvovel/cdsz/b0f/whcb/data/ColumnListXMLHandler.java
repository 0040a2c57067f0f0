/*
 * Stores columns in a SparseArray keyed by numeric id, so a repeated id replaces the earlier
 * column and a non-numeric id lands under 0.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import android.util.SparseArray;

import com.ixvovel.cdsz.b0f.whcb.bean.Column;

/**
 * 解析栏目列表，按栏目 id 存放
 */
public class ColumnListXMLHandler extends ItemXMLHandler<Column> {

	public ColumnListXMLHandler(SparseArray<Column> list) {
		super("column", Column::new, column -> list.put(column.mId, column));
	}

	@Override
	protected void setField(Column item, String tag, String text) {
		if ("id".equals(tag)) {
			item.mId = toInt(text);
		} else if ("name".equals(tag)) {
			item.mName = text;
		}
	}
}
