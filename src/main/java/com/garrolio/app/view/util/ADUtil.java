/*
 * Static helpers: a blank-or-"null" check, JSON checks built on it, a digits-only check, and
 * millisecond-to-date formatting.
 */
package com.garrolio.app.view.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用判断与格式化
 */
public class ADUtil {

	/**
	 * @return true：为空（null、空串或 "null"）
	 */
	public static boolean isNull(String str) {
		// Example: "  NULL " trims to "NULL", which matches ignoring case, so it counts as empty.
		return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
	}

	public static boolean isJson(String str) {
		if (isNull(str)) {
			return false;
		}
		try {
			new JSONObject(str);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	public static boolean isJsonArray(String str) {
		if (isNull(str)) {
			return false;
		}
		try {
			new JSONArray(str);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	/**
	 * @return true：全部为数字
	 */
	public static boolean isNumeric(String str) {
		// Only unsigned whole numbers pass: "42" is true, while "-1" and "4.2" are false.
		return !isNull(str) && str.matches("[0-9]+");
	}

	/**
	 * 毫秒数转为 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getTiemString(String millis) {
		// Non-digit input throws NumberFormatException, and the date is formatted in the device's
		// default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis)));
	}
}
