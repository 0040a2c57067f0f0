package com.ixvovel.cdsz.b0f.whcb.data;

import android.util.SparseArray;

import com.ixvovel.cdsz.b0f.whcb.bean.Column;

/**
 * 解析栏目列表，按栏目 id 存放
 */
public class ColumnListXMLHandler extends ReplyXMLHandler {
	private SparseArray<Column> mList;
	private Column mColumn;

	public ColumnListXMLHandler(SparseArray<Column> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("column".equals(tag)) {
			mColumn = new Column();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mColumn == null) {
			return;
		}
		if ("id".equals(tag)) {
			mColumn.mId = toInt(text);
		} else if ("name".equals(tag)) {
			mColumn.mName = text;
		} else if ("column".equals(tag)) {
			mList.put(mColumn.mId, mColumn);
			mColumn = null;
		}
	}
}
