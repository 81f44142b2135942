/*
 * Writes error-level log lines through android.util.Log only while the public DEBUG flag is true.
 */
package com.garrolio.app.view.util;

import android.util.Log;

/**
 * 日志输出
 */
public class ADLog {
	public static boolean DEBUG = true;

	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, msg);
		}
	}
}
