/*
 * Runs the Wi-Fi book upload screen. onCreate injects the layout, wires a list adapter, publishes
 * a main-thread Handler in a static field, and starts a SimpleFileServer on Constants.PORT. The
 * screen shows the device's Wi-Fi address with that port. Each message with what 2 carries a
 * received file, which addBook stores as a local Book through BookDataManager and adds to the
 * list. onDestroy stops the server.
 */
package com.ixvovel.cdsz.b0f.whcb.ui;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovel.cdsz.b0f.whcb.R;
import com.ixvovel.cdsz.b0f.whcb.bean.Book;
import com.ixvovel.cdsz.b0f.whcb.constant.Constants;
import com.ixvovel.cdsz.b0f.whcb.data.BookDataManager;
import com.tormetro.adapter.EasyAdapter;
import com.tormetro.adapter.HolderCreator;
import com.tormetro.adapter.SuperViewHolder;
import com.tormetro.injectlibrary.InjectUtils;
import com.tormetro.injectlibrary.annotation.ContentView;
import com.tormetro.injectlibrary.annotation.InjectView;

import java.io.IOException;

import org.ixvovel.wifi.httpserver.SimpleFileServer;

/**
 * Wi-Fi传书：启动上传服务，显示浏览器要打开的地址，收到的书放上书架并列出
 */
@ContentView(R.layout.activity_wifi)
public class WifiActivity extends Activity {
	/**
	 * 接收SimpleFileServer的消息，what为2时obj是文件名、文件夹编号和路径
	 */
	public static Handler handler;

	@InjectView(R.id.wifi_address)
	private TextView mAddressView;

	@InjectView(R.id.wifi_book_list)
	private ListView mBookListView;

	private SimpleFileServer mServer;

	private EasyAdapter<Book> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before mAddressView or mBookListView are used, since injection sets the content
		// view and fills those fields.
		InjectUtils.inject(this);
		mAdapter = new EasyAdapter<Book>(this, new HolderCreator<Book>() {
			@Override
			public SuperViewHolder<Book> create(int layoutType) {
				return new BookHolder();
			}

			@Override
			public int bindLayoutType(int position, Book data) {
				return 0;
			}
		});
		mAdapter.setAdapterView(mBookListView);
		// Bound to the main looper, so messages posted from other threads run addBook on the UI
		// thread, where the adapter may be changed.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 2) {
					addBook((String[]) msg.obj);
				}
			}
		};
		mServer = new SimpleFileServer(Constants.PORT);
		try {
			mServer.start();
			// The address line shows the failure text instead if start throws.
			mAddressView.setText(getString(R.string.wifi_address, getWifiIp(), Constants.PORT));
		} catch (IOException e) {
			mAddressView.setText(R.string.wifi_server_failed);
		}
	}

	@Override
	protected void onDestroy() {
		mServer.stop();
		super.onDestroy();
	}

	/**
	 * 收到的书放上书架并显示
	 * @param file 文件名、文件夹编号、路径
	 */
	private void addBook(String[] file) {
		Book book = new Book();
		// The array order is name, then folder number stored as the book id, then path; a shorter
		// array throws ArrayIndexOutOfBoundsException here.
		book.mName = file[0];
		book.mBookID = file[1];
		book.mPath = file[2];
		// Marks the book as locally imported, matching the is_local text column.
		book.isLocal = "1";
		BookDataManager.createNewLocalBook(this, book);
		mAdapter.add(book);
	}

	private String getWifiIp() {
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// getIpAddress gives the IPv4 address as a little-endian int, which formatIpAddress turns
		// into dotted form; with no Wi-Fi connection it is 0 and shows as 0.0.0.0.
		return Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
	}

	/**
	 * 收到的书的一项
	 */
	private static class BookHolder extends SuperViewHolder<Book> {
		private TextView mNameView;

		@Override
		public int bindLayoutId() {
			return R.layout.item_wifi_book;
		}

		@Override
		public void onInitialledView(View convertView, int position) {
			mNameView = convertView.findViewById(R.id.wifi_book_name);
		}

		@Override
		public void onBindingData(int position, boolean isSelected, Book book) {
			mNameView.setText(book.mName);
		}
	}
}
