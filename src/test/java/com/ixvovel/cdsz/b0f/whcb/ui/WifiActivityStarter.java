/*
 * Runs WifiActivity inside Robolectric for a set time as a manual launcher. It starts the store
 * server as the HTTP proxy and prints the address the activity shows, plus a local URL on
 * Constants.PORT. It then repeatedly drains the main looper and prints each book newly added to
 * the list. The looper is idled by hand because Robolectric does not run queued work on its own,
 * so list changes only show up after each idle.
 */
package com.ixvovel.cdsz.b0f.whcb.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovel.cdsz.b0f.whcb.R;
import com.ixvovel.cdsz.b0f.whcb.bean.Book;
import com.ixvovel.cdsz.b0f.whcb.constant.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import store.StoreServer;

/**
 * The app's start in its host, Robolectric, not a test (a plain mvn test leaves it out):
 * WifiActivity runs for -Dwifi.seconds seconds (60 when not given), the store stand-in as the
 * HTTP proxy, and each book received is printed.
 *
 * mvn test -Dtest=WifiActivityStarter -Dwifi.seconds=600
 */
@RunWith(RobolectricTestRunner.class)
public class WifiActivityStarter {

	@Test
	public void run() throws Exception {
		HttpServer store = StoreServer.startAsProxy();
		ActivityController<WifiActivity> controller = Robolectric.buildActivity(WifiActivity.class).setup();
		WifiActivity activity = controller.get();
		TextView address = activity.findViewById(R.id.wifi_address);
		System.out.println(address.getText() + "\n(on this machine: http://127.0.0.1:" + Constants.PORT + "/)");
		ListView list = activity.findViewById(R.id.wifi_book_list);
		// wifi.seconds is read as a long system property; the default 60 puts the deadline 60000
		// ms from now.
		long end = System.currentTimeMillis() + Long.getLong("wifi.seconds", 60) * 1000;
		int shown = 0;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// shown keeps its value between passes, so each adapter item is printed once, only
			// when the count grows past it.
			for (; shown < list.getAdapter().getCount(); shown++) {
				Book book = (Book) list.getAdapter().getItem(shown);
				System.out.println("received: " + book.mName + " -> " + book.mPath);
			}
			Thread.sleep(200);
		}
		controller.destroy();
		store.stop(0);
	}
}
