/*
 * Total count and one page of books; the list starts empty and BookHasBuyListXMLHandler fills it.
 */
package com.ixvovel.cdsz.b0f.whcb.bean;

import java.util.ArrayList;

/**
 * 书的总数和当前一页
 */
public class BookSum {
	public int mTotal;
	public ArrayList<Book> mBooks = new ArrayList<Book>();
}
