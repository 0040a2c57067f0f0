/*
 * Feeds hand-written XML replies straight into BookDataManager's parse-from-string calls, with no
 * network, and checks which element text lands in which bean field. Each reply is wrapped in a
 * result element. The shared BOOK fragment carries every field the book parsers read, so the list,
 * detail and purchased-sum calls can all reuse it. The last test covers null, empty and cut-off
 * input. Null or empty gives null, while a reply cut off inside a book still yields the books that
 * closed before the break.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvovel.cdsz.b0f.whcb.bean.AD;
import com.ixvovel.cdsz.b0f.whcb.bean.Book;
import com.ixvovel.cdsz.b0f.whcb.bean.BookCommentsList;
import com.ixvovel.cdsz.b0f.whcb.bean.BookMainCatagory;
import com.ixvovel.cdsz.b0f.whcb.bean.BookSum;
import com.ixvovel.cdsz.b0f.whcb.bean.ColumnModel;
import com.ixvovel.cdsz.b0f.whcb.bean.Subject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replies of each kind read through BookDataManager's parse-from-string calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyParsingTest {
	/**
	 * One complete book element reused by several parsers; the type and probationRate text must
	 * come out as the int fields 2 and 30.
	 */
	private static final String BOOK = "<book><id>7</id><name>三体</name><author>刘慈欣</author><cover>c.jpg</cover>"
			+ "<downUrl>books/7.zip</downUrl><desc>科幻</desc><type>2</type><probationRate>30</probationRate></book>";

	@Test
	public void booksAndTheirTotals() {
		// The second book carries only an id, and the count of 2 shows that a book with missing
		// fields is still kept in the list.
		ArrayList<Book> books = BookDataManager.getBookList("<result>" + BOOK + "<book><id>8</id></book></result>");
		assertEquals(2, books.size());
		Book book = BookDataManager.getBookDetail("<result>" + BOOK + "</result>");
		assertEquals("7", book.mBookID);
		assertEquals("三体", book.mName);
		assertEquals("刘慈欣", book.mBookauthors);
		assertEquals("c.jpg", book.mCoverurl);
		assertEquals("books/7.zip", book.mDownurl);
		assertEquals("科幻", book.mDesc);
		assertEquals(2, book.mBookType);
		assertEquals(30, book.mProbationRate);
		// mTotal comes from the total element ahead of the books, not from counting them: one book
		// follows, yet the total is 12.
		BookSum sum = BookDataManager.getHasPurchaseBookList("<result><total>12</total>" + BOOK + "</result>");
		assertEquals(12, sum.mTotal);
		assertEquals("三体", sum.mBooks.get(0).mName);
		// Same rule for comments: one comment element follows, but mTotal reads 5 from the total
		// element.
		BookCommentsList comments = BookDataManager.getBookDetailShowComment(
				"<result><total>5</total><comment><user>u</user><content>好</content></comment></result>");
		assertEquals(5, comments.mTotal);
		assertEquals("u", comments.mComments.get(0).mUserName);
		assertEquals("好", comments.mComments.get(0).mContent);
	}

	@Test
	public void adsCategoriesSubjectsAndColumns() {
		AD ad = BookDataManager.getAdList("<result><ad><id>1</id><name>新书</name><image>a.jpg</image>"
				+ "<link>http://x/1</link></ad></result>").get(0);
		assertEquals("新书", ad.mName);
		assertEquals("a.jpg", ad.mImageUrl);
		assertEquals("http://x/1", ad.mLinkUrl);
		// Child elements inside a category become its mChildren in document order; a category with
		// no child gets an empty list rather than null.
		ArrayList<BookMainCatagory> categories = BookDataManager.getCategoryMainList("<result><category><id>1</id>"
				+ "<name>文学</name><child><id>11</id><name>小说</name></child><child><id>12</id><name>诗歌</name></child>"
				+ "</category><category><id>2</id><name>社科</name></category></result>");
		assertEquals("文学", categories.get(0).mName);
		assertEquals("1", categories.get(0).mId);
		assertEquals("12", categories.get(0).mChildren.get(1).mId);
		assertTrue(categories.get(1).mChildren.isEmpty());
		Subject subject = BookDataManager.getLeftSubjectContentList(
				"<result><subject><id>7</id><name>名著</name><image>s.jpg</image></subject></result>").get(0);
		assertEquals("名著", subject.mName);
		assertEquals("s.jpg", subject.mImageUrl);
		String columns = "<result><column><id>64</id><name>最新</name></column><column><id>62</id><name>推荐</name></column></result>";
		// getColumnList keys columns by their numeric id, so 62 finds the second entry whatever
		// its position, while getLanMuList below keeps the reply's order.
		assertEquals("推荐", BookDataManager.getColumnList(columns).get(62).mName);
		ArrayList<ColumnModel> lanMu = BookDataManager.getLanMuList(columns);
		assertEquals("64", lanMu.get(0).mId);
		assertEquals("推荐", lanMu.get(1).mName);
	}

	@Test
	public void emptyOrBrokenReplies() {
		assertNull(BookDataManager.getBookList((String) null));
		assertNull(BookDataManager.getAdList(""));
		assertNull(BookDataManager.getBookDetail(""));
		assertNull(BookDataManager.getColumnList(null));
		assertNull(BookDataManager.getLanMuList(null));
		// The reply stops inside a third book's id; the parser returns the one complete book
		// instead of null or an exception.
		assertEquals(1, BookDataManager.getBookList("<result>" + BOOK + "<book><id>9").size());
	}
}
