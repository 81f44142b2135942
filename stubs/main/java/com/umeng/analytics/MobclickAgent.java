/*
 * Stand-in for the analytics service's MobclickAgent (the real SDK is not served by any registry
 * reached here). It sends nothing anywhere: it only counts the calls in memory, so that the app's
 * page, pause/resume and event calls run as written.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
	private static int calls;

	public static void onPageStart(String page) {
		calls++;
	}

	public static void onPageEnd(String page) {
		calls++;
	}

	public static void onResume(Context context) {
		calls++;
	}

	public static void onPause(Context context) {
		calls++;
	}

	public static void onKillProcess(Context context) {
		calls++;
	}

	public static void openActivityDurationTrack(boolean track) {
		calls++;
	}

	public static void onEventValue(Context context, String event, Map<String, String> map, int value) {
		calls++;
	}
}
