/*
 * Reads and writes the login state and the user name as strings in one private preferences file.
 * The static getter reads any key. The two instance savers each write one fixed key through save.
 */
package com.daldeto.benkeinfosys.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息存储：登录状态("YES"/"NO")和用户名，保存在SharedPreferences中
 */
public class BKUserDefault {
	private static final String PREFERENCE_NAME = "BKUserDefault";
	private static final String IS_LOGINED_KEY = "isLogined";
	private static final String USER_NAME_KEY = "userName";

	public static String getIsLoginedKey() {
		return IS_LOGINED_KEY;
	}

	public static String getUserNameKey() {
		return USER_NAME_KEY;
	}

	/** 未保存过的key返回"" */
	public static String getStringSharedPreference(Context context, String key) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public void seveLoginedKey(Context context, String value) {
		save(context, IS_LOGINED_KEY, value);
	}

	public void seveUserNameKey(Context context, String value) {
		save(context, USER_NAME_KEY, value);
	}

	private void save(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously, so a read made right after it, such as the detail screen's,
		// sees the new value.
		editor.commit();
	}
}
