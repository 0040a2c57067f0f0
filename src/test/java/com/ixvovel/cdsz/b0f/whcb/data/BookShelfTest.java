/*
 * Walks one bookshelf through BookDataManager on a Robolectric activity's database. It adds a
 * store book and a local book, reads them back and searches, then updates every stored field. It
 * lists recently read books and deletes a book with its files. Later assertions depend on earlier
 * steps, so the steps must stay in this order.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvovel.cdsz.b0f.whcb.bean.Book;
import com.ixvovel.cdsz.b0f.whcb.constant.Constants;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bookshelf through BookDataManager on the app's SQLite database.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {

	@Test
	public void shelfKeepsUpdatesSearchesAndDeletesBooks() throws Exception {
		Activity aty = Robolectric.buildActivity(Activity.class).create().get();
		// A fresh Robolectric database starts with no books, which the ordering checks below rely
		// on.
		assertTrue(BookDataManager.initBookList(aty).isEmpty());

		Book store = book("101", "三国演义");
		store.mBookType = 1;
		store.mProbationRate = 20;
		BookDataManager.createNewBook(aty, store);
		// createNewBook fills mPath from the base path, the id and a book folder; id 101 gives the
		// base path plus 101/book.
		assertEquals(Constants.localbookbasepath + "101/book", store.mPath);
		Book local = book("notes1", "笔记.txt");
		local.mPath = Constants.localbookbasepath + "notes1/book/笔记.txt";
		local.isLocal = "1";
		BookDataManager.createNewLocalBook(aty, local);
		// Each new book takes the next order value after the previous one.
		assertEquals(store.mOrder + 1, local.mOrder);

		ArrayList<Book> shelf = BookDataManager.initBookList(aty);
		// The book added last is listed first.
		assertEquals("notes1", shelf.get(0).mBookID);
		assertEquals(1, shelf.get(1).mBookType);
		// The same instance is expected, so getBookByID must answer from the list initBookList
		// just loaded; an empty id finds nothing.
		assertSame(shelf.get(1), BookDataManager.getBookByID(aty, "101"));
		assertNull(BookDataManager.getBookByID(aty, ""));
		assertTrue(BookDataManager.getBookIsExist(aty, local.mPath));
		assertFalse(BookDataManager.getBookIsExist(aty, "/nowhere"));
		assertEquals("101", BookDataManager.getSearchLocalContent(aty, "三国").get(0).mBookID);
		assertTrue(BookDataManager.getSearchLocalContent(aty, "红楼").isEmpty());

		BookDataManager.updateBookProgress(aty, "101", "42");
		BookDataManager.updateBookState(aty, "101", 2);
		BookDataManager.updateBookDownloadProgress(aty, "101", 80);
		BookDataManager.updateBookProbationrate(aty, store);
		store.mBookauthors = "罗贯中";
		BookDataManager.UpdateBookName(aty, store);
		store.mCover = "/covers/101.jpg";
		BookDataManager.UpdateBookCover(aty, store);
		BookDataManager.updateBookReadTime(aty, store, 1000L);
		Book read = BookDataManager.getBookProgress(aty, "101");
		assertEquals("42", read.bookProgress);
		assertEquals(2, read.state);
		assertEquals(80, read.mDownloadProgress);
		// The stored probation rate is expected to be 0 after updateBookProbationrate, although
		// store still holds 20.
		assertEquals(0, read.mProbationRate);
		assertEquals("罗贯中", read.mBookauthors);
		assertEquals("/covers/101.jpg", read.mCover);
		ArrayList<Book> recent = BookDataManager.getTimeBookList(aty);
		// Only the book given a read time is listed, and its time comes back as the text 1000.
		assertEquals(1, recent.size());
		assertEquals("1000", recent.get(0).mLastReadTime);

		File dir = new File(store.mPath);
		// A real folder with a file is made so the test can see deleteBook remove the book's files
		// along with its row.
		assertTrue(dir.mkdirs() && new File(dir, "101.txt").createNewFile());
		BookDataManager.deleteBook(aty, BookDataManager.getBookByID(aty, "101"));
		assertFalse(dir.exists());
		assertNull(BookDataManager.getBookByID(aty, "101"));
		// Only the local book remains after the deletion.
		assertEquals(1, BookDataManager.initBookList(aty).size());
	}

	private static Book book(String id, String name) {
		Book book = new Book();
		book.mBookID = id;
		book.mName = name;
		return book;
	}
}
