/*
 * Appends one BookCategory per category element to the given list, mapping only its id and name
 * tags.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import com.ixvovel.cdsz.b0f.whcb.bean.BookCategory;

import java.util.ArrayList;

/**
 * 解析一级分类列表
 */
public class CategoryXMLHandler extends ItemXMLHandler<BookCategory> {

	public CategoryXMLHandler(ArrayList<BookCategory> list) {
		super("category", BookCategory::new, list::add);
	}

	@Override
	protected void setField(BookCategory item, String tag, String text) {
		if ("id".equals(tag)) {
			item.mId = text;
		} else if ("name".equals(tag)) {
			item.mName = text;
		}
	}
}
