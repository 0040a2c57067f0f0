/*
 * Runs BookDataManager's network calls against a local HTTP server that StoreServer.startAsProxy
 * starts once for the class and that is stopped after the last test. Each call is checked by the
 * book IDs or fields it returns. The ids helper turns a book list into one comma-joined string, so
 * ordering and offsets show up in a single comparison. The last two tests cover a download that
 * saves, unpacks and posts to a Handler from another thread, and a proxy port with nothing
 * listening.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.hor.common.HttpManager;
import com.ixvovel.cdsz.b0f.whcb.bean.AD;
import com.ixvovel.cdsz.b0f.whcb.bean.Book;
import com.ixvovel.cdsz.b0f.whcb.bean.BookCommentsList;
import com.ixvovel.cdsz.b0f.whcb.bean.BookSum;
import com.ixvovel.cdsz.b0f.whcb.constant.Constants;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.StoreServer;

/**
 * BookDataManager's network calls against the store stand-in in stubs/, reached as the HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreClientTest {
	/**
	 * Kept in a static field so the down-server test can put http.proxyPort back to this server's
	 * port afterwards.
	 */
	private static HttpServer sStore;

	@BeforeClass
	public static void startStore() throws Exception {
		sStore = StoreServer.startAsProxy();
	}

	@AfterClass
	public static void stopStore() {
		sStore.stop(0);
	}

	@Test
	public void searchAndHotWords() {
		// The empty third argument still allows a search; a match returns books in the server's
		// order, and a word with no match gives an empty list rather than null.
		assertEquals("101,107", ids(BookDataManager.getSearchContent("三", 0, "")));
		assertEquals("", ids(BookDataManager.getSearchContent("无此书", 0, "")));
		assertEquals("三国", BookDataManager.getHotWords().get(0).mName);
	}

	@Test
	public void homeAndColumnLists() {
		assertEquals("103,104,108", ids(BookDataManager.getFreeList(0)));
		// The int argument is a start offset counted in books: 1 skips 103 and leaves 104,108.
		assertEquals("104,108", ids(BookDataManager.getFreeList(1)));
		assertEquals("103", ids(BookDataManager.getSingleFreeList(0)));
		assertEquals("101,102,104,107", ids(BookDataManager.getRecommendList("9")));
		assertEquals("102,106", ids(BookDataManager.getSpecialList("9")));
		assertEquals("102,103", ids(BookDataManager.getNewestList("2")));
		assertEquals("104,108", ids(BookDataManager.getBookList(0, "110")));
		// Only the first 11 characters, three IDs, are compared, so each ranking is pinned only by
		// its leading order.
		assertEquals("107,104,101", ids(BookDataManager.getRankingBestsellerList(0)).substring(0, 11));
		assertEquals("107,104,102", ids(BookDataManager.getRankingPraisedList(0)).substring(0, 11));
		assertEquals("107,106,105", ids(BookDataManager.getRankingLatestList(0)).substring(0, 11));
		assertEquals("104,103,108", ids(BookDataManager.getRankingFreeList(0)));
	}

	@Test
	public void adsByCode() {
		ArrayList<AD> top = BookDataManager.getAdList();
		assertEquals(2, top.size());
		assertEquals("新书上架", top.get(0).mName);
		assertTrue(top.get(0).mImageUrl.endsWith("/ad/1.jpg"));
		assertTrue(top.get(0).mLinkUrl.endsWith("/book/107"));
		assertEquals("3", BookDataManager.getRecommendAdList().get(0).mId);
		assertEquals("4", BookDataManager.getLatestAdList().get(0).mId);
		assertEquals("5", BookDataManager.getCatagoryAdList().get(0).mId);
	}

	@Test
	public void aBookItsRelatedBooksAndComments() {
		Context context = RuntimeEnvironment.getApplication();
		// With no userId stored in the vip_user preferences the rate is 20; after u1 is stored,
		// the same book comes back with rate 0, so the rate depends on the stored user.
		assertEquals(20, BookDataManager.getBookDetail("101", context).mProbationRate);
		context.getSharedPreferences("vip_user", Context.MODE_PRIVATE).edit().putString("userId", "u1").commit();
		Book bought = BookDataManager.getBookDetail("101", context);
		assertEquals("三国演义", bought.mName);
		assertEquals("books/101.zip", bought.mDownurl);
		assertEquals(0, bought.mProbationRate);
		// An unknown ID still yields a Book object, only with a null ID, so callers must check the
		// ID rather than the reference.
		assertNull(BookDataManager.getBookDetail("999", context).mBookID);

		assertEquals("102,103,104,107", ids(BookDataManager.getRelBookDetail("101")));
		BookCommentsList all = BookDataManager.getBookDetailComment(0, "101");
		assertEquals(4, all.mTotal);
		assertEquals(4, all.mComments.size());
		// Two comments come back while mTotal still reports all four, so the total is independent
		// of how many are returned.
		BookCommentsList shown = BookDataManager.getBookDetailShowComment(2, "101");
		assertEquals(4, shown.mTotal);
		assertEquals("人物太多，要慢慢读。", shown.mComments.get(0).mContent);
		assertEquals(2, shown.mComments.size());
	}

	@Test
	public void categoriesAndTheirBooks() {
		assertEquals("社科", BookDataManager.getCategoryList().get(1).mName);
		assertEquals("奇幻科幻", BookDataManager.getCategoryMainList().get(0).mChildren.get(1).mName);
		assertEquals("101,102,103,104,107", ids(BookDataManager.getBookCatagoryList("1")));
		assertEquals("107,104,101,102,103", ids(BookDataManager.getBookCatagoryByOrderList("1", "2", 0)));
		// Offset 3 skips 107,104,101 from the full ordered list above and leaves 102,103.
		assertEquals("102,103", ids(BookDataManager.getBookCatagoryByOrderList("1", "2", 3)));
		assertEquals("107,104", ids(BookDataManager.getBookChildCatagoryByOrderList("12", "1", 0)));
	}

	@Test
	public void subjectsAndColumns() {
		assertEquals("四大名著", BookDataManager.getLeftSubjectList("1").get(0).mName);
		assertEquals(2, BookDataManager.getLeftSubjectList("1").size());
		assertEquals("108", ids(BookDataManager.getThemeSubjectBookList(0, "9")));
		// The raw column reply is fetched once through HttpManager at Constants.LANMU_LIST and
		// given to both string parsers: one keyed by id, one in reply order.
		String columns = HttpManager.getUrlContent(Constants.LANMU_LIST, "utf-8");
		assertEquals("听书", BookDataManager.getColumnList(columns).get(110).mName);
		assertEquals("最新", BookDataManager.getLanMuList(columns).get(1).mName);
	}

	@Test
	public void aUsersBooksAndCardCodes() {
		assertEquals("105,106", ids(BookDataManager.getPurchaseBookList("u1")));
		BookSum bought = BookDataManager.getHasPurchaseBookList("u1", "1", 0);
		assertEquals(3, bought.mTotal);
		// Total 3 agrees with the three books returned, listed in the server's order rather than
		// by ID.
		assertEquals("107,102,101", ids(bought.mBooks));
		assertEquals("104,108", ids(BookDataManager.getCollectionBookList("u1", 0)));
		assertEquals("", ids(BookDataManager.getCollectionBookList("nobody", 0)));
		// A card code resolves to its books; an unknown code gives an empty list, not null.
		assertEquals("105,107", ids(BookDataManager.getCheckBook("CARD2016")));
		assertEquals("", ids(BookDataManager.getCheckBook("WRONG")));
	}

	@Test
	public void downloadSavesUnzipsAndTellsTheHandler() throws Exception {
		final List<Message> messages = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(Message.obtain(msg));
			}
		};
		Book book = BookDataManager.getBookDetail("107", RuntimeEnvironment.getApplication());
		Button button = new Button(RuntimeEnvironment.getApplication());
		// The download runs off the test thread, so the loop below polls up to 100 times every 100
		// ms, about ten seconds, until the unpacked text exists and is not empty.
		BookDataManager.startDownBook(book, book, handler, button);

		File text = new File(Constants.localbookbasepath + "107/book/107.txt");
		for (int i = 0; i < 100 && !(text.exists() && text.length() > 0); i++) {
			Thread.sleep(100);
		}
		// The zip stays as book.zip in the book's folder, and its content is unpacked beside it
		// into book/107.txt.
		assertEquals("汪淼觉得来找他的这四个人。", new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8));
		assertTrue(new File(Constants.localbookbasepath + "107/book.zip").exists());
		// The handler is bound to the main looper, which Robolectric does not run by itself;
		// idle() delivers the queued message so it can be inspected.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, messages.get(0).what);
		// Message what 0 carries an array of the saved zip path, the book and the button, in that
		// order.
		assertArrayEquals(new Object[] {Constants.localbookbasepath + "107/book.zip", book, button},
				(Object[]) messages.get(0).obj);

		Book outside = new Book();
		// This ID would put the zip one level above localbookbasepath; the checks expect no second
		// message and no file at that place.
		outside.mBookID = "../107";
		outside.mDownurl = "books/107.zip";
		BookDataManager.startDownBook(outside, outside, handler, button);
		// No file appears here to poll for, so a fixed 300 ms wait gives the background work time
		// before the checks.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, messages.size());
		assertFalse(new File(Constants.localbookbasepath + "../107/book.zip").exists());
	}

	@Test
	public void aServerThatIsDownGivesNull() throws Exception {
		// Binding port 0 and closing the socket again yields a port that was just free, so the
		// proxy set to it refuses the connection and getHotWords returns null.
		ServerSocket socket = new ServerSocket(0);
		String port = String.valueOf(socket.getLocalPort());
		socket.close();
		System.setProperty("http.proxyPort", port);
		try {
			assertNull(BookDataManager.getHotWords());
		} finally {
			// Restored in finally so later tests still reach the store server even if the
			// assertion fails.
			System.setProperty("http.proxyPort", String.valueOf(sStore.getAddress().getPort()));
		}
	}

	/**
	 * Joins IDs with commas and no trailing separator; an empty list gives an empty string.
	 */
	private static String ids(List<Book> books) {
		StringBuilder ids = new StringBuilder();
		for (Book book : books) {
			ids.append(ids.length() > 0 ? "," : "").append(book.mBookID);
		}
		return ids.toString();
	}
}
