/*
 * Builds the two-level category list by tracking the open category and the open child. While a
 * child is open, field tags go to it; otherwise they go to the category. Each one is added to its
 * parent when its own end tag arrives.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.BookCategory;
import com.ixvovel.cdsz.b0f.whcb.bean.BookMainCatagory;

import java.util.ArrayList;

/**
 * 解析两级分类列表：一级分类和其下的二级分类
 */
public class CategoryMainXMLHandler extends ReplyXMLHandler {
	private ArrayList<BookMainCatagory> mList;
	private BookMainCatagory mMain;
	private BookCategory mChild;

	public CategoryMainXMLHandler(ArrayList<BookMainCatagory> list) {
		mList = list;
	}

	@Override
	protected void onStart(String tag) {
		if ("category".equals(tag)) {
			mMain = new BookMainCatagory();
		} else if ("child".equals(tag) && mMain != null) {
			// A child is only started inside an open category, so mMain is never null when that
			// child closes.
			mChild = new BookCategory();
		}
	}

	@Override
	protected void onEnd(String tag, String text) {
		if (mChild != null) {
			if ("id".equals(tag)) {
				mChild.mId = text;
			} else if ("name".equals(tag)) {
				mChild.mName = text;
			} else if ("child".equals(tag)) {
				mMain.mChildren.add(mChild);
				mChild = null;
			}
		} else if (mMain != null) {
			if ("id".equals(tag)) {
				mMain.mId = text;
			} else if ("name".equals(tag)) {
				mMain.mName = text;
			} else if ("category".equals(tag)) {
				mList.add(mMain);
				mMain = null;
			}
		}
	}
}
