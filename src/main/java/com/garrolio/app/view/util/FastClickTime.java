/*
 * Static debounce checks share one lastClickTime: a call within 2000 ms (or 500 ms) of the last
 * accepted call returns true.
 */
package com.garrolio.app.view.util;

public class FastClickTime {
	private static long lastClickTime;

	// 判断两次点击的间隔，如果小于2000，则认为是多次无效点击
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (timeD < 2000) {
			// Clearing the timestamp makes the next call always accepted.
			lastClickTime = 0;
			return true;
		}
		lastClickTime = time;
		return false;
	}

	// 判断两次点击的间隔，如果小于500，则认为是多次无效点击
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (timeD < 500) {
			lastClickTime = 0;
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
