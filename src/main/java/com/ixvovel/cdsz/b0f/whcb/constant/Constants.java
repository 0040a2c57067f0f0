/*
 * Collects app-wide settings in static fields. These include server endpoints built by joining
 * BASEURL with the fixed shelfId "3" and OFFICEID "58", broadcast action names, layout sizes,
 * Handler message codes, storage paths and a few mutable flags shared across the app. Many URL
 * constants end in an open parameter such as "pageSize=" or "bookId=", so callers append the value
 * themselves. The non-final static fields act as global state with no synchronization.
 */
package com.ixvovel.cdsz.b0f.whcb.constant;

import android.os.Environment;

public class Constants {

	/**
	 * Boxed Boolean and non-final, so any code may reassign it, including to null, which would
	 * throw on unboxing.
	 */
	public static Boolean isExistAccount = true;

	public static final String COLLECTION = "com.ixvovel.collection";

	public static final String CHANGE = "com.ixvovel.change";

	public static final int DESIGN_WIDTH = 640;

	public static final int COVER_WIDTH = 121;

	public static final int COVER_HEIGHT = 172;

	public static final int ITEM_HEIGHT = 226;

	public static final int TITLE_SIZE = 30;

	public static final int TITLE_HEIGHT = 90;

	public static final int RIGHT_TITLE_SIZE = 28;

	public static final int BACKBTN_WIDTH = 49;

	public static final int BACKBTN_HEIGHT = 54;

	public static final int RIGHTBTN_WIDTH = 98;

	public static final int RIGHTBTN_HEIGHT = 52;

	/**
	 * The %d placeholder needs String.format with an integral argument; a String phone number
	 * would throw IllegalFormatConversionException.
	 */
	public static final String GETKEY = "http://203.0.113.10:8080/alliance/front/reg/getcode?phone=%d";

	public static final String REGISTER_OFFICEID = "http://bookstore.example:8080/alliance/front/reg/userForm";
	
	public static final String GETCODE = "http://203.0.113.10:8080/alliance/front/reg/getcode";

	public static final String CHANGE_CODE = "http://bookstore.example:8080/alliance/front/reg/checkBoundingPhone";

	public static final String BASEURL = "http://bookstore.example:8080/alliance/front/";

	public static final String OFFICEID = "58";

	/**
	 * shelfId and OFFICEID are compile-time constants declared before the URLs that use them, so
	 * every concatenation below resolves to a fixed string.
	 */
	public static final String shelfId = "3";

	/**
	 * Resolves to BASEURL + "book/getCatagoryList?bookShelfId=3&twoLevel=false&officeId=58".
	 */
	public static final String CATEGORY_LIST = BASEURL
			+ "book/getCatagoryList?bookShelfId=" + shelfId
			+ "&twoLevel=false&officeId=" + OFFICEID;

	public static final String LANMU_LIST = BASEURL
			+ "book/getColumnList?colId=61&officeId=" + OFFICEID;

	/**
	 * Ends with "&", so callers append further key=value pairs directly.
	 */
	public static final String LANMU_BOOKS = BASEURL
			+ "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId="
			+ OFFICEID + "&pronullprice=&";

	public static final String RANKING_BESTSELLER_LIST = BASEURL
			+ "book/getBooksByRanking?bookShelfId=" + shelfId + "&rankType=1";

	public static final String RANKING_LATEST_LIST = BASEURL
			+ "book/getBooksByRanking?bookShelfId=" + shelfId + "&rankType=3";

	public static final String RANKING_PRAISED_LIST = BASEURL
			+ "book/getBooksByRanking?bookShelfId=" + shelfId + "&rankType=2";

	public static final String RANKING_FREE_LIST = BASEURL
			+ "book/getBooksByRanking?bookShelfId=" + shelfId + "&rankType=4";

	/**
	 * Callers append the page size; appending pageSize (9) yields "...&start=0&pageSize=9".
	 */
	public static final String SPECIAL_LIST = BASEURL
			+ "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId="
			+ OFFICEID
			+ "&pronullprice=promotionPrice&start=0&pageSize=";

	public static final String NEWEST_LIST = BASEURL
			+ "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId="
			+ OFFICEID
			+ "&pronullprice=&columnId=64&start=0&pageSize=";

	public static final String RECOMMEND_LIST = BASEURL
			+ "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId="
			+ OFFICEID
			+ "&pronullprice=&columnId=62&start=0&pageSize=";

	public static final String FREE_LIST = BASEURL
			+ "book/getBooksByColumId?bookShelfId=" + shelfId
			+ "&pronullprice=nullPrice&officeId="
			+ OFFICEID;

	public static final String CATEGORY_MAIN_LIST = BASEURL
			+ "book/getCatagoryList?bookShelfId=" + shelfId
			+ "&twoLevel=true&officeId=" + OFFICEID;

	/**
	 * Ends in "cataId=", so the category code is appended directly, and nothing here URL-encodes
	 * it.
	 */
	public static final String SUB_CATEGORY_LIST = BASEURL
			+ "book/getBookListByCatagoryCodeForFlipPage?bookShelfId="
			+ shelfId + "&officeId=" + OFFICEID + "&cataId=";

	public static final String SUB_CHILD_CATEGORY_LIST = BASEURL
			+ "book/getBookListBySeCatagoryCode?bookShelfId=" + shelfId
			+ "&officeId=" + OFFICEID + "&cataId=";

	public static final String SUBJECT_SUB_LIST = BASEURL
			+ "book/getBooksByColumId?bookShelfId=" + shelfId;
	
	
	public static final int PORT = 2014;

	public static final String wifi_receiver = "com.ndajia.app.action.filereceiver";
	
	public static final String book_filter = "com.ndajia.app.action.info";
	
	
	public static final String book_download_progress_filter = "com.ndajia.app.action.downloadprogress";
	
	
	/**
	 * Read once when the class is initialized, so a later change of storage directory is not
	 * reflected; the same holds for localbookbasepath.
	 */
	public static final String LOCAL_PATH = Environment
					.getExternalStorageDirectory().getPath() + "/cdszbook";
	
	public static boolean isRunning = true;
	
	
	/**
	 * PURCHASE and BOOK_PURCHASE end in "userId=", so the user id is appended by the caller.
	 */
	public static final String PURCHASE = BASEURL+"userBook/addUserBook?shelfId=" + shelfId + "&userId=";
	
	
	public static final String BOOK_PURCHASE =  BASEURL+"userBook/getUserCartByUserId?shelfId=" + shelfId + "&userId=";
	
	
	public static final String BOOK_DETAIL = 
			BASEURL+"book/getBookInforByBookIdAndUserId?bookShelfId=" + shelfId + "&special=true&bookId=";
	
	public static final String HOT_WORD =
			BASEURL+"hotword/getHotWordList?shelfId=" + shelfId + "&officeId=" + OFFICEID;
			
	public static final String BOOK_DETAIL_REL = 
			BASEURL+"book/getRelBooks?bookShelfId=" + shelfId + "&bookId=";
	
	public static final String BOOK_DETAIL_COMMENT = 
			BASEURL+"comments/getCommentsBySIdAndBId?shelfId=" + shelfId + "&start=0&pageSize=3&bookId=";
	
	public static final String BOOK_DETAIL_ALLCOMMENTS = 
			BASEURL+"comments/getCommentsBySIdAndBId?shelfId="+shelfId;
	
	/**
	 * The officeId is written literally as 58 in this and the other ad URLs rather than through
	 * OFFICEID, so changing OFFICEID does not update them.
	 */
	public static final String AD_LIST = 
			BASEURL+"ad/getADListByCode?adCode=1121&officeId=58";
	
	public static final String AD_URL = 
			"http://mp.weixin.qq.com/s?__biz=MzIxNjA2Mjc0Mw==&mid=402233610&idx=1&sn=227c6d3251af3cac29cb9ae98bd65a4b#rd";
	
	public static final String MIDDLE_AD_LIST = 
			BASEURL+"ad/getADListByCode?adCode=1122&officeId=58";
	
	public static final String BOOTTOM_AD_LIST = 
			BASEURL+"ad/getADListByCode?adCode=1123&officeId=58";
	
	public static final String CATAGORY_AD_LIST = 
			BASEURL+"ad/getADListByCode?adCode=1124&officeId=58";
	
	public static final String BOOKSTORE_SUBJECT = BASEURL
			+ "book/getColumnList?colId=61&officeId=" + OFFICEID;
	
	public static final String CHECK_BOOK =
			BASEURL+"userBook/selectCardBookList?shelfId=" + shelfId + "&code=";
	
	
	public static boolean isLogin1 = false;
	
	
	/**
	 * Carries fixed userId, bookId and shelfId values, unlike PURCHASE, which leaves userId open.
	 */
	public static final String ADD_PURCHASE = BASEURL + "userBook/addUserCart?userId=1&bookId=1&shelfId=3";
	
	
	
	
	
	public static final String DOWNURL = "http://203.0.113.10/";
	
	
	public static final String ACTION_PROGRESS = "action_progress";
	
	
	/**
	 * Four distinct what-codes for Handler messages, kept apart from small default values.
	 */
	public static final int MSG_PROGRESS = 100001;
	public static final int MSG_DOWN_OVER = 100002;
	public static final int MSG_BOOK_PAUSE = 100003;
	public static final int MSG_BOOK_START = 100004;
	
	
	public final static String ACTION_PURCHASE  = "action_purchase";

	public static final String EXTRA_BOOK_ID = "bookID";

	public static final String EXTRA_TYPE = "type";
	
	public static final String AUDIOBOOKS__LIST = BASEURL+"book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId=" + OFFICEID
			+ "&pronullprice=&columnId=110&start=0&pageSize=";
	
	
	
	
	
	public static final String notify_url = BASEURL+"pay/android/NotifyReceiver";
	
	
	public static final String ECEL_TOBASE = "http://bookstore.example:8080/alliance/front/iospay/payRequest";

	public static final String TEST_URL = "http://bookstore.example:8080/alliance/paperbook/";

	public static final String TEST_URL_DIANZISHU = "http://bookstore.example:8080/alliance/ebooktrad/";
	
	
	public static final String ALIPAY_TOBASE = "http://bookstore.example:8080/alliance/"
			+ "paperbook/alipay";
	
	
	/**
	 * PAY_CODE and PAY_RESULT_CODE are non-final and can be reassigned at runtime.
	 */
	public static int PAY_CODE = 300;
	
	public static int PAY_RESULT_CODE = 400;
	
	/**
	 * This flag and type below are plain statics, so a write from one thread is not guaranteed to
	 * be visible to another.
	 */
	public static boolean MSG_DOWN_STATE_CHANGE = false;
	
	
	public static String type ="";
	
	public static final String WX_LOGIN_ACTION = "com.ixvovel.cdsz.b0f.whcb.wxLoginResult";
	
	public static final String checkPhoneRegistered = BASEURL + "login/isRes";
	
	/**
	 * Non-final and ends with "/", so file names can be appended directly.
	 */
	public static String localbookbasepath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/dajia/book/";

	public static final int pageSize = 9;
}
