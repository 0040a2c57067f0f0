package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.ColumnModel;

import java.util.ArrayList;

/**
 * 解析栏目列表，按回复中的顺序
 */
public class LanMuListXMLHandler extends ReplyXMLHandler {
	private ArrayList<ColumnModel> mList;
	private ColumnModel mColumn;

	public LanMuListXMLHandler(ArrayList<ColumnModel> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("column".equals(tag)) {
			mColumn = new ColumnModel();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mColumn == null) {
			return;
		}
		if ("id".equals(tag)) {
			mColumn.mId = text;
		} else if ("name".equals(tag)) {
			mColumn.mName = text;
		} else if ("column".equals(tag)) {
			mList.add(mColumn);
			mColumn = null;
		}
	}
}
