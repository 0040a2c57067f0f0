/*
 * Blocking HTTP helpers: a GET that returns the body as text, a form POST, and a download into a
 * file. Each opens its own HttpURLConnection through open, which sets one connect and read
 * timeout. Each reads the body through read or copy and disconnects in a finally block. Every
 * failure, including a non-200 status, comes back as null instead of an exception, with I/O errors
 * logged as warnings. Calls block the calling thread.
 */
package com.hor.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求
 */
public class HttpManager {
	private static final String TAG = "HttpManager";
	/**
	 * Milliseconds, used for both the connect and the read timeout, so a stalled server fails
	 * after 15 seconds at either stage.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * GET 请求
	 * @param url
	 * @param encoding 回复的编码
	 * @return 回复内容，失败时为 null
	 */
	public static String getUrlContent(String url, String encoding) {
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			return read(conn, encoding);
		} catch (IOException e) {
			Log.w(TAG, "get " + url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 以表单 POST 数据
	 * @param url
	 * @param params 表单字段
	 * @return 回复内容，失败时为 null
	 */
	public static String postDataToUrl(String url, HashMap<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// The separator goes before every pair but the first, so {a=1, b=2} encodes as
				// a=1&b=2, in whatever order the HashMap iterates.
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(entry.getKey(), "utf-8")).append('=');
				// A null value still sends its key with an empty value, for example key=.
				if (entry.getValue() != null) {
					form.append(URLEncoder.encode(entry.getValue(), "utf-8"));
				}
			}
			conn = open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("utf-8"));
			// The body is fully written and closed before read asks for the response code.
			out.close();
			return read(conn, "utf-8");
		} catch (IOException e) {
			Log.w(TAG, "post " + url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 下载文件
	 * @param url
	 * @param path 保存的路径，所在目录不存在时创建
	 * @return 成功时为保存的路径，失败时为 null
	 */
	public static String downLoadResource(String url, String path) {
		HttpURLConnection conn = null;
		File file = new File(path);
		try {
			conn = open(url);
			// The status is checked before any folder or file is created, so a non-200 reply
			// leaves nothing on disk.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			File dir = file.getParentFile();
			// A path with no parent folder skips this; a parent that cannot be created ends the
			// download with null.
			if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
				return null;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				copy(in, out);
			} finally {
				out.close();
				in.close();
			}
			return path;
		} catch (IOException e) {
			Log.w(TAG, "download " + url, e);
			// Removes a partly written file so a failed download does not leave a truncated copy
			// at path; for errors before the file was opened there may be nothing to delete.
			file.delete();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static String read(HttpURLConnection conn, String encoding) throws IOException {
		// Non-200 replies give null without reading the body, the same result callers get for a
		// network error.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return null;
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			copy(in, out);
		} finally {
			in.close();
		}
		// The whole body is buffered before decoding, so a multi-byte character split across two
		// reads still decodes correctly.
		return out.toString(encoding);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		// Copies until end of stream in 8 KB chunks; neither stream is closed here, callers close
		// them.
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}
}
