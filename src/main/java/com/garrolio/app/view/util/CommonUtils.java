/*
 * Static helpers: one rejects clicks that come too close together, the other shares an app link
 * through the system chooser.
 */
package com.garrolio.app.view.util;

import android.content.Context;
import android.content.Intent;

import com.daldeto.benkeinfosysyundu.R;

public class CommonUtils {

	/**
	 * Static, so one click window is shared by every caller in the process.
	 */
	private static long lastClickTime;

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Example: a click accepted at 5000 ms makes a click at 5600 (gap 600) return true without
		// moving the mark, and a click at 6100 (gap 1100) return false. A gap of 0 also returns
		// false.
		if (0 < timeD && timeD < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static void shareUrl(Context mContext, String apkName, String akpid) {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);

		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, apkName);
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				getShareContent(mContext, apkName, akpid));
		// The same text goes into "sms_body" for messaging apps that read that extra.
		shareIntent.putExtra("sms_body",
				getShareContent(mContext, apkName, akpid));

		mContext.startActivity(Intent.createChooser(shareIntent,
				mContext.getString(R.string.app_name)));
	}

	/**
	 * Builds share text from the app name and a link whose id query parameter is akpid.
	 */
	private static String getShareContent(Context mContext, String apkName,
			String akpid) {
		StringBuffer sb = new StringBuffer();
		String urlString = "http://apk.share-market.example/share/Default.aspx?id="
				+ akpid;

		sb.append("我在【蓝海市场】发现了一款不错的应用【" + apkName
				+ "】，赶紧下载吧。。。" + urlString);
		return sb.toString();

	}
}
