/*
 * Tells whether a network is connected and records in isWifi whether that connection is wifi. When
 * the ProjectConfig check is switched off, it reports true without looking.
 */
package com.daldeto.benkeinfosys.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrolio.app.view.util.ProjectConfig;

/**
 * 检查网络状态
 */
public class CheckNet {
	/** 当前连接是否为wifi */
	public static boolean isWifi = false;

	/**
	 * @return true：网络可用
	 */
	public static boolean checkNetWorkInfo(Context context) {
		if (!ProjectConfig.hasCheckNetWork) {
			return true;
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return false;
		}
		// isWifi is only updated on a connected result, so after a failed check it keeps its
		// previous value.
		isWifi = info.getType() == ConnectivityManager.TYPE_WIFI;
		return true;
	}
}
