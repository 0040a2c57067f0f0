/*
 * Reads the stored user id from private SharedPreferences, giving an empty string when no id has
 * been saved under userId.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户的缓存，存放在 SharedPreferences 中
 */
public class VipUserCache {
	private static final String PREFS_NAME = "vip_user";
	private static final String KEY_USER_ID = "userId";

	private SharedPreferences mPrefs;

	public VipUserCache(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 登录用户的 id，未登录时为 ""
	 */
	public String getUserId() {
		return mPrefs.getString(KEY_USER_ID, "");
	}
}
