/*
 * Keeps one SQLiteOpenHelper for the app database and sends every statement, query and update
 * through its writable database. getDatabase creates the helper lazily and rebuilds it only when
 * handed a different application context. When the database file is first created, onCreate makes
 * the single book table. Callers own the Cursor from rawQuery and must close it.
 */
package com.hor.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用的 SQLite 数据库
 */
public class DataUtils {
	private static final String DB_NAME = "cdsz.db";
	private static final int DB_VERSION = 1;

	private static Context sContext;
	private static DBHelper sHelper;

	public static void execSQL(Context context, String sql, Object[] bindArgs) {
		getDatabase(context).execSQL(sql, bindArgs);
	}

	/**
	 * 查询，调用者负责关闭返回的 Cursor
	 */
	public static Cursor rawQuery(Context context, String sql, String... selectionArgs) {
		return getDatabase(context).rawQuery(sql, selectionArgs);
	}

	public static int update(Context context, String table, ContentValues values, String whereClause, String[] whereArgs) {
		return getDatabase(context).update(table, values, whereClause, whereArgs);
	}

	/**
	 * Synchronized so two threads cannot build two helpers at once; the helper keeps the opened
	 * database, so repeated calls reuse it.
	 */
	private static synchronized SQLiteDatabase getDatabase(Context context) {
		Context app = context.getApplicationContext();
		// The application context is compared, not the caller, so calls from different activities
		// of one app share a single helper.
		if (sHelper == null || sContext != app) {
			sContext = app;
			sHelper = new DBHelper(app);
		}
		return sHelper.getWritableDatabase();
	}

	private static class DBHelper extends SQLiteOpenHelper {

		DBHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table table_book(bookorder integer, iconPath text, bookPath text, bookid text,"
					+ " state integer, iconUrl text, downUrl text, bookdesc text, bookname text, booktype text,"
					+ " book_progress text, probationrate integer, last_read_time text, is_local text,"
					+ " book_author text, download_progress integer)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
