package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.HotWord;

import java.util.ArrayList;

/**
 * 解析热词列表
 */
public class HotWordXMLHandler extends ReplyXMLHandler {
	private ArrayList<HotWord> mList;
	private HotWord mWord;

	public HotWordXMLHandler(ArrayList<HotWord> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("hotWord".equals(tag)) {
			mWord = new HotWord();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mWord == null) {
			return;
		}
		if ("id".equals(tag)) {
			mWord.mId = text;
		} else if ("name".equals(tag)) {
			mWord.mName = text;
		} else if ("hotWord".equals(tag)) {
			mList.add(mWord);
			mWord = null;
		}
	}
}
