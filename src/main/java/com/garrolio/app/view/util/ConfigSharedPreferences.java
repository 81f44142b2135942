/*
 * Reads and writes three string settings in the private "setting" preferences file. Each save
 * commits synchronously. Each getter returns an empty string when its key has never been saved.
 */
package com.garrolio.app.view.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigSharedPreferences {
	private final static String SPNAME = "setting";
	/**
	 * Static: every constructor call replaces it, so all instances use the preferences from the
	 * most recent context.
	 */
	private static SharedPreferences sp;
	private static final String USERID = "userId";

	private final String VIEWPAGER = "viewpager";
	private final String GARROLIO = "garrolio";

	public ConfigSharedPreferences(Context context) {
		sp = context.getSharedPreferences(SPNAME, context.MODE_PRIVATE);
	}
	
	public void saveVIEWPAGER(String flg) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(VIEWPAGER, flg);
		// commit writes at once and returns a success flag, which is not checked here.
		editor.commit();
	}
	
	public String getVIEWPAGER(){
		return sp.getString(VIEWPAGER, "");
	}

	public void saveUserId(String uid) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(USERID, uid);
		editor.commit();
	}
	
	public void saveGarroLioKey(String uid){
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(GARROLIO, uid);
		editor.commit();
	}
	
	public String getGarroLioKey(){
		return sp.getString(GARROLIO, "");
	}

	public String getUserId() {
		return sp.getString(USERID, "");
	}
}
