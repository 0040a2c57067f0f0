/*
 * Starts WifiActivity and talks to the HTTP server it opens on port 2014 the way a browser would:
 * a GET for the upload page, then a multipart POST carrying one text file. After the main looper
 * is drained, the upload must be visible three ways. It must appear in
 * BookDataManager.initBookList, as a file on disk holding the uploaded bytes, and as a row in the
 * activity's list. The controller is destroyed in finally so a failed assertion does not leave the
 * activity running.
 */
package com.ixvovel.cdsz.b0f.whcb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovel.cdsz.b0f.whcb.R;
import com.ixvovel.cdsz.b0f.whcb.bean.Book;
import com.ixvovel.cdsz.b0f.whcb.data.BookDataManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

	@Test
	public void uploadedFileGoesOnTheShelfAndIntoTheList() throws Exception {
		ActivityController<WifiActivity> controller = Robolectric.buildActivity(WifiActivity.class).setup();
		WifiActivity activity = controller.get();
		try {
			TextView address = activity.findViewById(R.id.wifi_address);
			// The shown address must end with the same fixed port 2014 that the requests below
			// use.
			assertTrue(address.getText().toString().endsWith(":2014/"));

			HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:2014/").openConnection();
			String page = read(get);
			assertTrue(page.contains("wifi传书"));
			// The upload input's onchange markup is matched verbatim, including the closing quote
			// of the attribute before it.
			assertTrue(page.contains("\" onchange=\"changeHandler(event)\" title="));

			// 浏览器按页面的 UTF-8 发送文件名，Content-Type 不带 charset
			String boundary = "----whcb";
			// The body is built by hand: boundary lines start with two dashes, lines end with
			// CRLF, a blank line separates headers from content, and the closing boundary ends
			// with two more dashes.
			String body = "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"三国演义.txt\"\r\n"
					+ "Content-Type: text/plain\r\n\r\n"
					+ "滚滚长江东逝水\r\n--" + boundary + "--\r\n";
			HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:2014/").openConnection();
			post.setRequestMethod("POST");
			post.setDoOutput(true);
			post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = post.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
			// Reading the response is what sends the POST and waits for it; the returned body
			// itself is not checked.
			read(post);
			// The upload reaches the list through the main looper, so the looper is idled before
			// anything is checked.
			shadowOf(Looper.getMainLooper()).idle();

			ArrayList<Book> shelf = BookDataManager.initBookList(activity);
			assertEquals(1, shelf.size());
			Book book = shelf.get(0);
			assertEquals("三国演义.txt", book.mName);
			// Only the start of the ID is fixed, since the shown checks do not pin what follows
			// the file's base name.
			assertTrue(book.mBookID.startsWith("三国演义"));
			assertTrue(book.mPath.endsWith("/book/三国演义.txt"));
			assertEquals("滚滚长江东逝水", new String(Files.readAllBytes(new File(book.mPath).toPath()), StandardCharsets.UTF_8));

			ListView list = activity.findViewById(R.id.wifi_book_list);
			assertEquals(1, list.getAdapter().getCount());
			TextView item = (TextView) list.getAdapter().getView(0, null, list);
			assertEquals("三国演义.txt", item.getText().toString());
		} finally {
			controller.destroy();
		}
	}

	/**
	 * Asserts status 200 before reading, so a failed request stops the test here; the body is
	 * decoded as UTF-8.
	 */
	private static String read(HttpURLConnection conn) throws Exception {
		assertEquals(200, conn.getResponseCode());
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		in.close();
		return bytes.toString("utf-8");
	}
}
