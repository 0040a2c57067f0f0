/*
 * Keeps the reader's bookshelf in a SQLite table and in a static in-memory list of Book objects.
 * It also fetches catalogue, advertisement, comment and user-book data from a remote shelf service
 * as XML. Shelf methods run fixed SQL through DataUtils and map each 16-column row to a Book by
 * position. initBookList must run first to fill the static list that getBookList, getBookByID,
 * createNewBook and deleteBook read and change. Remote methods fetch a string with HttpManager,
 * encode it as UTF-8 bytes and pass it to decodeModel with a SAX handler that fills the result
 * object in place. startDownBook downloads a book archive on a new thread, reports through a
 * Handler, then unzips it into the book's folder.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Button;

import com.hor.common.DataUtils;
import com.hor.common.HttpManager;
import com.hor.common.StringUtils;
import com.ixvovel.cdsz.b0f.whcb.bean.AD;
import com.ixvovel.cdsz.b0f.whcb.bean.Book;
import com.ixvovel.cdsz.b0f.whcb.bean.BookCategory;
import com.ixvovel.cdsz.b0f.whcb.bean.BookCommentsList;
import com.ixvovel.cdsz.b0f.whcb.bean.BookMainCatagory;
import com.ixvovel.cdsz.b0f.whcb.bean.BookSum;
import com.ixvovel.cdsz.b0f.whcb.bean.Column;
import com.ixvovel.cdsz.b0f.whcb.bean.ColumnModel;
import com.ixvovel.cdsz.b0f.whcb.bean.HotWord;
import com.ixvovel.cdsz.b0f.whcb.bean.Subject;
import com.ixvovel.cdsz.b0f.whcb.constant.Constants;
import com.mouee.common.FileUtils;
import com.mouee.common.ZipUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class BookDataManager {
	/**
	 * Shared shelf cache. initBookList swaps in a fresh list, and getBookList hands out this same
	 * object, so callers that add or remove see each other's changes. The writers below lock on it
	 * while they change it together with the table.
	 */
	private static ArrayList<Book> books = new ArrayList<Book>();
	/**
	 * Every SELECT here lists the same 16 columns in the same order, and the row-mapping loops
	 * read them by index 0 to 15. Adding or moving a column means changing every query and every
	 * loop together. This query lists the whole shelf, highest bookorder first.
	 */
	private static String NReader_List_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local," +
													  "book_author,download_progress from table_book order by bookorder desc";
	/**
	 * Recently read books: only rows that have a stored read time, newest first, at most 4 rows.
	 * updateBookReadTime writes that time as a decimal string.
	 */
	private static String NReader_TimeList_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local," +
													  "book_author,download_progress  from table_book where last_read_time  is not null order by last_read_time desc limit 4";
	/**
	 * The placeholder order must match the Object[] built in createNewBook and createNewLocalBook:
	 * 16 values, bookorder first and download_progress last.
	 */
	public static String NReader_Insert_SQL="insert into table_book(bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local"
	+ ","
	+ "book_author,download_progress)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * On an empty table MAX returns NULL; getNextOrder relies on that reading back as 0.
	 */
	public static String NReader_MaxOrder_SQL = "select max(bookorder) from table_book";
	private static String NReader_Delete_SQL = " delete from table_book where bookid=?";
	private static String NReader_Update_Book_ReadTime_SQL = " update table_book set last_read_time =? where bookid=?";
	private static String NReader_Update_Book_State_SQL = " update table_book set state=? where bookid=?";
	private static String NReader_Update_Book_Progress_SQL = " update table_book set book_progress=? where bookid=?";
	/**
	 * Clears the probation value to 0 for one book; it takes only the ID as a parameter.
	 */
	private static String NReader_Update_Book_Probationrate_SQL = " update table_book set probationrate=0 where bookid=?";
	private static String NReader_Progress_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local," +
			 "book_author,download_progress from table_book where bookid=?";
	/**
	 * Matches the stored bookPath exactly, so two different spellings of the same file path count
	 * as different books.
	 */
	private static String NReader_Exist_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local," +
	 "book_author,download_progress from table_book where bookPath=?";
	/**
	 * The caller supplies the whole LIKE pattern, wildcards included.
	 */
	private static String NReader_Search_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local," +
	 "book_author,download_progress from table_book where bookname like ?";
	private static String NReader_Update_Book_DownloadProgress_SQL = " update table_book set download_progress=? where bookid=?";
	
	/**
	 * Marks the Book deleted first, so any other holder of this reference sees state -1 and
	 * getBookByID skips it. Then, under the cache lock, it removes the row by ID, drops the object
	 * from the cache and deletes the folder at mPath.
	 */
	public static void deleteBook(Activity aty,Book book){
		synchronized (books) {
			book.state=-1;
			Object []values={book.mBookID};			
			DataUtils.execSQL(aty, NReader_Delete_SQL, values);			
			getBookList(aty).remove(book);
			FileUtils.delFolder(book.mPath);
		}
	}
	
	/**
	 * Returns the live static cache, not a copy, so any change a caller makes is shared. It is
	 * empty until initBookList has run.
	 */
	public static ArrayList<Book> getBookList(Activity aty){	
		return books;
	}
	
	/**
	 * 更新阅读进度
	 * @param aty
	 * @param id    bookID
	 * @param value 进度百分比
	 */
	public static void updateBookProgress(Activity aty,String id,String value){
		// The progress string is written exactly as given.
		Object []values={value,id};
		DataUtils.execSQL(aty, NReader_Update_Book_Progress_SQL, values);
	}
	
	/**
	 * 更新书的状态
	 * @param aty
	 * @param id    bookID
	 * @param value 状态
	 */
	public static void updateBookState(Activity aty,String id,int value){
		// Only the table changes. The cached Book keeps its old state field, so callers holding
		// the object must update it themselves.
		Object []values={value,id};
		DataUtils.execSQL(aty, NReader_Update_Book_State_SQL, values);
		
	}
	
	

	/**
	 * 更新阅读时间
	 * @param aty
	 * @param bookID
	 * @param value 时间戳
	 */
	public static void updateBookReadTime(Activity aty,String bookID, long value){
		// The long is bound as its decimal string, e.g. 12345 becomes "12345". That keeps it
		// comparable with the text read back into mLastReadTime.
		Object []values={value+"",bookID};
		DataUtils.execSQL(aty, NReader_Update_Book_ReadTime_SQL, values);
	}
	
	/**
	 * 更新阅读时间
	 * @param aty
	 * @param book  
	 */
	public static void updateBookReadTime(Activity aty,Book book, long value){
		// Sets the in-memory state to 1 first. Only the time goes to the table; the state column
		// is not written here.
		book.state=1;
		updateBookReadTime(aty, book.mBookID,value);		
	}
	
	
	
	/**
	 * 结束试读期
	 * @param aty
	 * @param book
	 */
	public static void updateBookProbationrate(Activity aty,Book book){
		// Same split as updateBookReadTime: the in-memory state becomes 1, while the table only
		// gets probationrate set to 0.
		book.state=1;
		Object []values={book.mBookID};
		DataUtils.execSQL(aty, NReader_Update_Book_Probationrate_SQL, values);
	}
	
	/**
	 * 更新下载进度
	 * @param aty
	 * @param id
	 * @param value 下载百分比
	 */
	public static void updateBookDownloadProgress(Activity aty,String id,int value){
		// The download percent is bound as a string, e.g. 45 becomes "45"; initBookList later
		// reads it back with getInt.
		Object []values={value+"",id};
		DataUtils.execSQL(aty, NReader_Update_Book_DownloadProgress_SQL, values);
	}
	
	/**
	 *  更新数据库中书的作者
	 * @param aty
	 * @param book
	 */
	public static void UpdateBookName(Activity aty,Book book){
		// Writes only the book_author column, taken from mBookauthors, for the row with this ID.
		// The book name column is not touched.
		ContentValues value = new ContentValues();
		value.put("book_author", book.mBookauthors);
		DataUtils.update(aty, "table_book", value, "bookid=?", new String[]{book.mBookID});
	}
	
	/**
	 * 更新数据库中书的封面
	 * @param aty
	 * @param book
	 */
	public static void UpdateBookCover(Activity aty,Book book){
		// Writes only the iconPath column, taken from mCover, for the row with this ID.
		ContentValues value = new ContentValues();
		value.put("iconPath", book.mCover);
		DataUtils.update(aty, "table_book", value, "bookid=?", new String[]{book.mBookID});
	}
	
	/**
	 * 初始化书架
	 * @return
	 */
	public static ArrayList<Book> initBookList(Activity aty){
		
		// The returned list and the new static cache hold the same Book objects but are separate
		// lists. Removing from one does not change the other, while editing a Book is visible
		// through both.
		ArrayList<Book>  bookslist=new ArrayList<Book>();
		// Any earlier cache is discarded, not merged; afterwards the cache reflects only what the
		// table holds.
		books=new ArrayList<Book>();
		Cursor cursor = DataUtils.rawQuery(aty, NReader_List_SQL);
		try {
			// Any error while reading ends the loop silently and keeps the books read so far. A
			// null cursor also lands in the catch, which gives an empty shelf.
			while (cursor.moveToNext()) {
				Book book = new Book();
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);
				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				// A booktype that is null or not a number leaves mBookType at the Book default
				// instead of dropping the row.
				try {
					book.mBookType=Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
				bookslist.add(book);
				books.add(book);
			}
		} catch (Exception e) {
		}finally {
			// The cursor is closed on every path, including after a swallowed error.
			if (cursor != null) {
				cursor.close();
			}
		}
		return bookslist;
	}
	
	
	/**
	 * Read-only query for the shelf's recent-reads strip. The local name books hides the static
	 * cache, so the cache is neither read nor changed.
	 */
	public static ArrayList<Book> getTimeBookList(Activity aty){
		
		// Fresh list per call, holding new Book objects rather than the cached ones, so editing
		// them does not change the shelf cache.
		ArrayList<Book>  books=new ArrayList<Book>();
		Cursor cursor = DataUtils.rawQuery(aty, NReader_TimeList_SQL);
		try {
			while (cursor.moveToNext()) {
				Book book = new Book();
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);
				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				try {
					book.mBookType=Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
				books.add(book);
			}
		} catch (Exception e) {
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return books;
	}
	
	/**
	 * Always returns a Book. If no row matches or reading fails, the result is a fresh Book with
	 * its default fields, so callers must test a field rather than the return value for null.
	 */
	public static Book getBookProgress(Activity aty,String bookID){
		Book book=new Book();
		Cursor cursor = DataUtils.rawQuery(aty, NReader_Progress_SQL,bookID);
		try {
			// If several rows share the ID, only the first returned row is read.
			if (cursor.moveToNext()) {
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);
				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				try {
					book.mBookType=Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
			}
		} catch (Exception e) {
			return book;
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return book;
	}
	
	/**
	 * 根据传入的路径判断本地书籍是否已经入库
	 * @param aty
	 * @param bookPath
	 * @return
	 */
	public static boolean getBookIsExist(Activity aty,String bookPath){
		// Returns true when at least one row has exactly this path. A query error also gives
		// false, which looks the same as not found.
		Cursor cursor = DataUtils.rawQuery(aty, NReader_Exist_SQL,bookPath);
		boolean flag = false;
		try {
			if (cursor.moveToNext()) {
				flag = true;
			}
		} catch (Exception e) {
			return false;
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return flag;
	}
	
	/**
	 * 创建新书
	 * @param aty
	 * @param book
	 */
	public static void createNewBook(Activity aty,Book book){
		// The new book goes last in shelf order: one more than the highest stored bookorder.
		book.mOrder=getNextOrder(aty);
		
		// mPath is always replaced with this ID's download folder, whatever it held before.
		setBookPath(aty, book);
		synchronized (books) {
			// Removing first stops the book being listed twice if this object, or one equal to it,
			// is already cached. ArrayList.remove drops only the first match.
			books.remove(book);
			Log.d("mouee", "add new book");
			books.add(book);			
			// Values follow the insert column list exactly. mBookType is bound as an int here,
			// while the readers parse column 9 back from a string.
			Object[] values = { book.mOrder, book.mCover,
					book.mPath, book.mBookID, book.state,
					book.mCoverurl, book.mDownurl,
					book.mDesc, book.mName,
					book.mBookType,book.bookProgress,book.mProbationRate,book.mLastReadTime,
					book.isLocal,book.mBookauthors,book.mDownloadProgress };

			DataUtils.execSQL(aty, NReader_Insert_SQL, values);
			
		}
	}
	/**
	 * 创建新本地书
	 * @param aty
	 * @param book
	 */
	public static void createNewLocalBook(Activity aty,Book book){
		// Unlike createNewBook, this keeps the caller's mPath and removes no existing cached
		// entry, so adding the same book twice lists it twice. getBookIsExist is the check by
		// path.
		book.mOrder=getNextOrder(aty);
		
		synchronized (books) {
			Log.d("mouee", "add new book");
			books.add(book);			
			Object[] values = { book.mOrder, book.mCover,
					book.mPath, book.mBookID, book.state,
					book.mCoverurl, book.mDownurl,
					book.mDesc, book.mName,
					book.mBookType,book.bookProgress,book.mProbationRate,book.mLastReadTime,
					book.isLocal,book.mBookauthors,book.mDownloadProgress };

			DataUtils.execSQL(aty, NReader_Insert_SQL, values);
			
		}
	}
	
	/**
	 * Example: stored orders 3 and 7 give 8. An empty table yields NULL, which SQLite's
	 * Cursor.getInt reads as 0, so the first book gets 1. There is no catch here, so a query
	 * failure reaches the caller.
	 */
	public static int getNextOrder(Activity aty){
		int order=0;
		Cursor cursor = DataUtils.rawQuery(aty, NReader_MaxOrder_SQL);
		try {
			while (cursor.moveToNext()) {
				order=cursor.getInt(0)+1;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return order;
	}
	
	public static void setBookPath(Activity aty,Book book){		
		// Each downloaded book gets a folder named after its ID under the local base, with the
		// book at "book" inside it. startDownBook uses the same base and ID folder for its zip and
		// extraction.
		book.mPath=Constants.localbookbasepath+book.mBookID+"/book";
	}
	
	/**
	 * 根据ID得到一个书对象
	 * @param mAty
	 * @param bookID
	 * @return
	 */
	public static Book getBookByID(Activity mAty,String bookID){
		
		// A null or empty ID returns null at once. Otherwise the first cached book with exactly
		// this ID that is not marked deleted (state -1) wins. Null entries and books without an ID
		// are skipped.
		if (!StringUtils.isEmpty(bookID)) {
			for (Book book : getBookList(mAty)) {
				if (book!=null && book.mBookID!=null && book.mBookID.equals(bookID) &&
						book.state!=-1) {
					return book;
				}
			}
		} else{
			return null;
		}
		
		return null;
	}
	
	/**
	 * 开始下载书，下载完成后通知handler并解压
	 * @param book
	 * @param downbook
	 * @param handler
	 * @param v
	 */
	public static void startDownBook(Book book,final Book downbook,final Handler handler,final Button v){
		// Rejects IDs whose folder would not sit directly inside the book base directory, so the
		// zip path and the unzip target stay in a direct child folder. On rejection no thread
		// starts and the handler gets no message.
		if (!isBookDirInBase(downbook.mBookID)) {
			Log.d("mouee", "invalid book id: " + downbook.mBookID);
			return;
		}
		// The archive is saved as book.zip inside the ID folder, the same folder setBookPath
		// builds on.
		final String zipPath = Constants.localbookbasepath + downbook.mBookID + "/book.zip";
		// The work runs on a new plain thread. Handler.sendMessage delivers on the handler's own
		// Looper thread, so the handler is where UI updates belong.
		new Thread(){
			@Override
			public void run() {
				// The URL is DOWNURL followed by the book's mDownurl. The result string from
				// HttpManager is passed on as is, without a check.
				String result=HttpManager.downLoadResource(Constants.DOWNURL + downbook.mDownurl, zipPath);
				// Receivers unpack obj as an Object[] in this order: index 0 the download result,
				// 1 the first Book argument (not downbook), 2 the Button. what is always 0.
				final Object[] objects = {result,book,v};
				Message message = Message.obtain();
				message.what = 0;
				message.obj = objects;
				handler.sendMessage(message);
				
				// Extraction into the ID folder runs after the message is queued, on this same
				// thread. Failures are only logged.
				try {
					ZipUtil.UnZipFolder(zipPath, Constants.localbookbasepath
							+ downbook.mBookID);
				} catch (Exception e) {
					Log.d("This is ZipUtil Exception : ", e.toString());
				}
			}
		}.start();
	}
	
	/**
	 * Resolves both paths to canonical form, so ".." segments and links are followed, then
	 * requires the book folder's parent to be the base folder. Example with prefix /s/books/: "12"
	 * gives /s/books/12 with parent /s/books, accepted. "../x" gives /s/x with parent /s,
	 * rejected. "a/b" has parent /s/books/a, rejected.
	 */
	private static boolean isBookDirInBase(String bookID) {
		if (StringUtils.isEmpty(bookID)) {
			return false;
		}
		try {
			// Appending a one-segment name and taking the parent yields the directory any valid ID
			// lands in, whether or not the prefix ends with a separator. With prefix /s/bk, "0"
			// gives /s/bk0 and "12" gives /s/bk12; both have parent /s.
			File baseDir = new File(Constants.localbookbasepath + "0").getCanonicalFile().getParentFile();
			File bookDir = new File(Constants.localbookbasepath + bookID).getCanonicalFile();
			return baseDir != null && baseDir.equals(bookDir.getParentFile());
		} catch (IOException e) {
			// If a path cannot be resolved, the ID is treated as invalid.
			return false;
		}
	}
	
	
	/**
	 * 搜索书
	 * @param mSearch
	 * @param page
	 * @param userid
	 * @return
	 */
	public static ArrayList<Book> getSearchContent(String mSearch,int page,String userid){
		// Returns null for an empty response or any exception. Otherwise it returns the
		// handler-filled list, which may be empty or partial, because decodeModel logs parse
		// errors instead of throwing.
		ArrayList<Book> list = new ArrayList<Book>();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("bookShelfId", Constants.shelfId);
		hashMap.put("userId", userid);
		// page is sent as start unchanged, with 20 rows requested per call.
		hashMap.put("start", page+"");
		hashMap.put("pageSize", "20");
		hashMap.put("key", mSearch);
		String str = HttpManager
				.postDataToUrl("http://shelf.example:8080/alliance/front/book/search?officeId=1", hashMap);

		if (StringUtils.isEmpty(str)) {
			return null;
		}
		try {

			ByteArrayInputStream stream = new ByteArrayInputStream(str
					.getBytes("utf-8"));
			BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
					list);
			BookDataManager.decodeModel(stream, bookListXMLHandler);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return list;
		
	}
	
	/**
	 * 得到首页热词
	 * @return
	 */
	public static ArrayList<HotWord> getHotWords(){
		
		// Same parse pattern as the book lists but with HotWordXMLHandler. It returns null for an
		// empty response or an exception.
		ArrayList<HotWord> list = new ArrayList<HotWord>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/hotword/getHotWordList?shelfId=3&officeId=58","utf-8");

		if (StringUtils.isEmpty(str)) {
			return null;
		}
		try {

			ByteArrayInputStream stream = new ByteArrayInputStream(str
					.getBytes("utf-8"));
			HotWordXMLHandler bookListXMLHandler = new HotWordXMLHandler(
					list);
			BookDataManager.decodeModel(stream, bookListXMLHandler);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return list;
		
	}
	/**
	 * 搜索本地书籍
	 * @param aty
	 * @param mSearch
	 * @return
	 */
	public static ArrayList<Book> getSearchLocalContent(Activity aty,String mSearch){
		ArrayList<Book> bookslist=new ArrayList<Book>();
		
		// Wrapping the term in % matches it anywhere in bookname; a % or _ in the term also acts
		// as a wildcard. The query has no ORDER BY, so results come in no fixed order, and the
		// cache is not touched.
		Cursor cursor = DataUtils.rawQuery(aty, NReader_Search_SQL,"%"+mSearch+"%");
		
		
		
		try {
			while (cursor.moveToNext()) {
				Book book = new Book();
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);
				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				try {
					book.mBookType=Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
				bookslist.add(book);
			}
		} catch (Exception e) {
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return bookslist;
	}
	
	
	/**
	 * 得到首页免费活动列表
	 * @param page
	 * @return
	 */
	public static ArrayList<Book> getFreeList(int page) {
		// Unlike getSearchContent, exceptions are swallowed and the list is still returned. null
		// means only an empty response; otherwise the list may be empty. It asks for 9 rows
		// starting at page.
		ArrayList<Book> list = new ArrayList<Book>();
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&pronullprice=nullPrice&officeId=58&start="
																	+ page
																	+ "&pageSize=9",
																	"utf-8");
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到单个首页免费活动列表
	 * @param page
	 * @return
	 */
	public static ArrayList<Book> getSingleFreeList(int page) {
		ArrayList<Book> list = new ArrayList<Book>();
		// Same request as getFreeList but with pageSize 1, so it asks for a single row.
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&pronullprice=nullPrice&officeId=58&start="	+ page + "&pageSize=1","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 解析XML数据
	 * @param xmlStream
	 * @param handler
	 */
	public static void decodeModel(InputStream xmlStream, ContentHandler handler) {
		// A null stream is ignored and nothing is closed.
		if (xmlStream == null) {
			return;
		}
		try {
			// A new factory and parser are made per call, so callers on different threads share no
			// parser state.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			XMLReader xmlReader = spf.newSAXParser().getXMLReader();
			// do not resolve external entities from downloaded content
			try {
				// A parser that does not support one of these features throws from setFeature.
				// That is ignored and parsing goes ahead with the parser's defaults.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
			}
			xmlReader.setContentHandler(handler);
			// The handler fills its target object during this call. Any parse or I/O error is
			// logged and swallowed, so callers never see it and keep whatever was filled before
			// the error.
			xmlReader.parse(new InputSource(xmlStream));
		} catch (Exception ex) {
			Log.e("mouee", ex.getMessage(), ex);
		} finally {
			try {
				// The stream is always closed here, so callers must not reuse it.
				xmlStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 得到首页推荐列表
	 * @param pageSize
	 * @return
	 */
	public static ArrayList<Book> getRecommendList(String pageSize) {
		// getRecommendList, getSpecialList and getNewestList differ only in their pronullprice and
		// columnId parameters. pageSize is appended as the caller's string, and each returns null
		// only for an empty response.
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&officeId=58&pronullprice=&columnId=62&start=0&pageSize="
				+ pageSize,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {

				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {

			}
		}
		return list;
	}

	
	/**
	 * 得到Book列表
	 * @param str
	 * @return
	 */
	public static ArrayList<Book> getBookList(String str) {
		// Parses XML the caller already holds, so it does no fetch. It returns null only for a
		// null or empty string. The overload getBookList(Activity) is different: it returns the
		// shelf cache.
		ArrayList<Book> list = new ArrayList<Book>();
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {

				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {

			}
		}
		return list;
	}
	
	/**
	 * 得到首页特价列表
	 * @param pageSize
	 * @return
	 */
	public static ArrayList<Book> getSpecialList(String pageSize) {
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&officeId=58&pronullprice=promotionPrice&start=0&pageSize=" 
				+ pageSize, "utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {

				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {

			}
		}
		return list;
	}
	
	/**
	 * 得到首页最新列表
	 * @param pageSize
	 * @return
	 */
	public static ArrayList<Book> getNewestList(String pageSize) {
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&officeId=58&pronullprice=&columnId=64&start=0&pageSize="
				+ pageSize,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {

				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				
			}
		}
		return list;
	}
	
	/**
	 * 得到广告
	 * @return
	 */
	public static ArrayList<AD> getAdList() {
		// The advertisement lists differ only in adCode. Each returns null for an empty response
		// and otherwise the list, even when parsing failed.
		ArrayList<AD> list = new ArrayList<AD>();
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/ad/getADListByCode?adCode=1121&officeId=58","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到广告
	 * @param str
	 * @return
	 */
	public static ArrayList<AD> getAdList(String str) {
		// Parse-only form of getAdList for a response already fetched.
		ArrayList<AD> list = new ArrayList<AD>();
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到首页活动推荐大广告位
	 * @return
	 */
	public static ArrayList<AD> getRecommendAdList() {
		ArrayList<AD> list = new ArrayList<AD>();
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/ad/getADListByCode?adCode=1122&officeId=58","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {

				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到首页分类广告
	 * @return
	 */
	public static ArrayList<AD> getCatagoryAdList() {
		ArrayList<AD> list = new ArrayList<AD>();
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/ad/getADListByCode?adCode=1124&officeId=58","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {

				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到首页最新广告位
	 * @return
	 */
	public static ArrayList<AD> getLatestAdList() {
		ArrayList<AD> list = new ArrayList<AD>();
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/ad/getADListByCode?adCode=1123&officeId=58","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {

				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 激活书籍
	 * @return
	 */
	public static ArrayList<Book> getCheckBook(String code){
		// The code is concatenated into the query string as given. Returns null for an empty
		// response or an exception.
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/userBook/selectCardBookList?shelfId=3&code=" + code,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到一个书对象
	 * @param bookid
	 * @return
	 */
	public static Book getBookDetail(String bookid,Context mAty){
		// BookDetailXMLHandler fills this Book in place. An empty response gives null rather than
		// a blank Book. The user ID comes from a new VipUserCache built on the given Context on
		// every call.
		Book book = new Book();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBookInforByBookIdAndUserId?bookShelfId=3&special=true&bookId=" + bookid + "&userId="
				+ new VipUserCache(mAty).getUserId(),"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			book = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
				BookDetailXMLHandler bookListXMLHandler = new BookDetailXMLHandler(book);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return book;
	}
	
	/**
	 * 得到一个书对象
	 * @param str
	 * @return
	 */
	public static Book getBookDetail(String str) {
		// Parse-only form of getBookDetail for a response already fetched.
		Book book = new Book();
		
		if (StringUtils.isEmpty(str)) {
			book = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
				BookDetailXMLHandler bookListXMLHandler = new BookDetailXMLHandler(book);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return book;
	}
	
	/**
	 * 得到关联推荐
	 * @return
	 */
	public static ArrayList<Book> getRelBookDetail(String bookid){
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getRelBooks?bookShelfId=3&bookId=" + bookid,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到全部评论
	 * @return
	 */
	public static BookCommentsList getBookDetailComment(int start,String bookid){
		// Asks for 9 comments per page from start; getBookDetailShowComment uses the same request
		// with 3.
		String url = "http://shelf.example:8080/alliance/front/comments/getCommentsBySIdAndBId?shelfId=3&start=" + start 
				+ "&pageSize=9&bookId=" + bookid;
		BookCommentsList list = new BookCommentsList();
		
		String str = HttpManager.getUrlContent(url,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
				BookCommentsXMLHandler bookListXMLHandler = new BookCommentsXMLHandler(list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到首页显示的评论
	 * @return
	 */
	public static BookCommentsList getBookDetailShowComment(int start,String bookid){
		String url = "http://shelf.example:8080/alliance/front/comments/getCommentsBySIdAndBId?shelfId=3&start=" + start 
				+ "&pageSize=3&bookId=" + bookid;
		BookCommentsList list = new BookCommentsList();
		
		String str = HttpManager.getUrlContent(url,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
				BookCommentsXMLHandler bookListXMLHandler = new BookCommentsXMLHandler(list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到首页显示的评论
	 * @param str
	 * @return
	 */
	public static BookCommentsList getBookDetailShowComment(String str){
		// Parse-only form of getBookDetailShowComment. It returns null for an empty string or an
		// exception.
		BookCommentsList list = new BookCommentsList();
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
				BookCommentsXMLHandler bookListXMLHandler = new BookCommentsXMLHandler(list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到最新、推荐、特价等图书列表
	 * @param start
	 * @param columnId
	 * @return
	 */
	public static ArrayList<Book> getBookList(int start,String columnId){
		// General column list: 9 rows per request from start for the given columnId. Returns null
		// for an empty response or an exception.
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&start=" + start
				+ "&pageSize=9&columnId=" + columnId,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到排行榜等图书列表
	 * @return
	 */
	public static ArrayList<Book> getRankingBestsellerList(int start){
		ArrayList<Book> list = new ArrayList<Book>();
		
		// The four ranking methods differ only in rankType, 1 to 4, and all page from start with 9
		// rows.
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=1&start=" + start 
				+ "&pageSize=9","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到排行榜等图书列表
	 * @return
	 */
	public static ArrayList<Book> getRankingPraisedList(int start){
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=2&start=" + start 
				+ "&pageSize=9","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	
	/**
	 * 得到排行榜等图书列表
	 * @return
	 */
	public static ArrayList<Book> getRankingLatestList(int start){
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=3&start=" + start 
				+ "&pageSize=9","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到排行榜等图书列表
	 * @return
	 */
	public static ArrayList<Book> getRankingFreeList(int start){
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=4&start=" + start 
				+ "&pageSize=9","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
																																				list);
				BookDataManager.decodeModel(stream, bookListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到书籍分类列表
	 * @return
	 */
	public static ArrayList<BookCategory> getCategoryList(){
		
		// Uses twoLevel=false, while getCategoryMainList uses twoLevel=true; the two parse with
		// different handlers into different result types.
		ArrayList<BookCategory> list = new ArrayList<BookCategory>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getCatagoryList?bookShelfId=3&twoLevel=false&officeId=58", "utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				CategoryXMLHandler handler = new CategoryXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到首页书籍分类列表
	 * @return
	 */
	public static ArrayList<BookMainCatagory> getCategoryMainList(){
		
		ArrayList<BookMainCatagory> list = new ArrayList<BookMainCatagory>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getCatagoryList?bookShelfId=3&twoLevel=true&officeId=58", "utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				CategoryMainXMLHandler handler = new CategoryMainXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到首页书籍分类列表
	 * @param str
	 * @return
	 */
	public static ArrayList<BookMainCatagory> getCategoryMainList(String str){
		
		ArrayList<BookMainCatagory> list = new ArrayList<BookMainCatagory>();
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				CategoryMainXMLHandler handler = new CategoryMainXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				// Unlike most parsers here, a failure returns the list itself, possibly partly
				// filled, rather than null.
				return list;
			}
			// Logs the parsed count followed by the whole raw response.
			Log.e("leibie", list.size()+str);
		}
		return list;
	}
	
	
	/**
	 * 得到左边专题列表
	 * @return
	 */
	public static ArrayList<Subject> getLeftSubjectList(String columnId){
		ArrayList<Subject> list = new ArrayList<Subject>();
		
		// The columnId argument is sent as the type parameter.
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/subjectbook/shelfSubject?shelfId=3&officeId=58&type=" + columnId, "utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				SubjectXMLHandler handler = new SubjectXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到左边专题列表
	 * @return
	 */
	public static ArrayList<Subject> getLeftSubjectContentList(String str){
		ArrayList<Subject> list = new ArrayList<Subject>();
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				SubjectXMLHandler handler = new SubjectXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/**
	 * 得到购物车图书列表
	 * @param userId
	 * @return
	 */
	public static ArrayList<Book> getPurchaseBookList(String userId){
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/userBook/getUserCartByUserId?shelfId=3&userId=" + userId, "utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 得到已购买图书列表
	 * @param userId
	 * @return
	 */
	public static BookSum getHasPurchaseBookList(String userId,String type,int start){
		// BookHasBuyListXMLHandler fills the BookSum in place. type is sent as orderType, with 9
		// rows from start. Returns null for an empty response or an exception.
		BookSum bookSum = new BookSum();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBuyBooksByuserId?shelfId=3&userId=" + userId
				+ "&orderType=" + type + "&start=" 
				+ start + "&pageSize=9", "utf-8");
		
		if (StringUtils.isEmpty(str)) {
			bookSum = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookHasBuyListXMLHandler handler = new BookHasBuyListXMLHandler(bookSum);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return bookSum;
	}
	
	/**
	 * 得到已购买图书列表
	 * @param str
	 * @return
	 */
	public static BookSum getHasPurchaseBookList(String str){
		// Parse-only form of getHasPurchaseBookList with the same null rules.
		BookSum bookSum = new BookSum();
		
		if (StringUtils.isEmpty(str)) {
			bookSum = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookHasBuyListXMLHandler handler = new BookHasBuyListXMLHandler(bookSum);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return bookSum;
	}
	
	
	/**
	 * 得到已收藏图书列表
	 * @param userId
	 * @return
	 */
	public static ArrayList<Book> getCollectionBookList(String userId,int start){
		ArrayList<Book> list = new ArrayList<Book>();
		
		// Favourites page through start with 9 rows; null for an empty response or an exception.
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/userBook/getUserFavoriteBooks?shelfId=3&userId=" + userId
				+ "&start=" + start
				+ "&officeId=58&pageSize=9","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	

	/**
	 * 根据分类id得到图书列表
	 * @param cataId
	 * @return
	 */
	public static ArrayList<Book> getBookCatagoryList(String cataId){
		ArrayList<Book> list = new ArrayList<Book>();
		
		// Sends no paging parameters; getBookCatagoryByOrderList adds orderType, start and
		// pageSize to the same request.
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBookListByCatagoryCodeForFlipPage?bookShelfId=3&officeId=58&cataId="
				+ cataId,"utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 根据分类id得到图书列表
	 * @param cataId
	 * @return
	 */
	public static ArrayList<Book> getBookCatagoryByOrderList(String cataId,String type,int start){
		ArrayList<Book> list = new ArrayList<Book>();
		
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBookListByCatagoryCodeForFlipPage?bookShelfId=3&officeId=58&cataId="
				+ cataId + "&orderType=" + type
				+ "&start=" 
				+ start + "&pageSize=9","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	/**
	 * 根据二级分类id得到图书列表
	 * @param cataId
	 * @return
	 */
	public static ArrayList<Book> getBookChildCatagoryByOrderList(String cataId,String type,int start){
		ArrayList<Book> list = new ArrayList<Book>();
		
		// Same parameters as getBookCatagoryByOrderList but sent to the second-level category
		// request.
		String str = HttpManager.getUrlContent("http://shelf.example:8080/alliance/front/book/getBookListBySeCatagoryCode?bookShelfId=3&officeId=58&cataId="
				+ cataId + "&orderType=" + type
				+ "&start=" 
				+ start + "&pageSize=9","utf-8");
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(list);
				BookDataManager.decodeModel(stream, handler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	
	/**
	 * 得到书单，根据专题
	 * @param start
	 * @param subjectId
	 * @return
	 */
	public static ArrayList<Book> getThemeSubjectBookList(int start,String subjectId){
		
		String url = "http://shelf.example:8080/alliance/front/subjectbook/getBooksBySubject?subjectId="+subjectId+
		             "&start="+start+"&pageSize=9&shelfId=3";
		// booklist is created only after the bytes are encoded, so every failure path returns null
		// and success returns a list.
		ArrayList<Book> booklist= null;
		String str = HttpManager.getUrlContent(url,"utf-8");

		if (StringUtils.isEmpty(str)) {
			return null;
		}

		try {
			ByteArrayInputStream stream = new ByteArrayInputStream(
					str.getBytes("utf-8"));

			booklist = new ArrayList<Book>();

			BookListXMLHandler bookListXMLHandler = new BookListXMLHandler(
					booklist);
			
			BookDataManager.decodeModel(stream, bookListXMLHandler);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return booklist;
	}
	
	public static SparseArray<Column> getColumnList(String str){
		// Columns are collected in a SparseArray; ColumnListXMLHandler decides the keys.
		SparseArray<Column> list = new SparseArray<Column>();
		
		if (StringUtils.isEmpty(str)) {
			list = null;
		} else {
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(str
																									.getBytes("utf-8"));
				ColumnListXMLHandler columnListXMLHandler = new ColumnListXMLHandler(
		
				list);
				BookDataManager.decodeModel(stream, columnListXMLHandler);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return list;
	}
	
	public static ArrayList<ColumnModel> getLanMuList(String str){
		ArrayList<ColumnModel> list = new ArrayList<ColumnModel>();
		
		// There is no empty check here. A null string throws inside the try and gives null. An
		// empty string reaches the parser, whose error is only logged, so the result is an empty
		// list.
		try {
			ByteArrayInputStream stream = new ByteArrayInputStream(str
																								.getBytes("utf-8"));
			LanMuListXMLHandler columnListXMLHandler = new LanMuListXMLHandler(
					list);
			BookDataManager.decodeModel(stream, columnListXMLHandler);
		} catch (Exception e) {
			return null;
		}
		// Logs the parsed count on every successful call.
		Log.e("lanmu", "size:"+list.size());
		return list;
	}
}
