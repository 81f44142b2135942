/*
 * Decides whether a stamp has aged past a threshold. A nonzero time is used as given, while 0
 * picks one hour on wifi and two otherwise, so a stamp 90 minutes old is stale only on wifi.
 */
package com.garrolio.app.util.buffer;

import com.daldeto.benkeinfosys.networking.CheckNet;

public class BufferUtill {
	/**刷新闲置(非wifi)通用*/
	public static final long GPRSRefreshTime = 7200000;
	/**刷新闲置(wifi)通用*/
	public static final long WifiRefreshTime = 3600000;
	/**长刷新闲置通用*/
	public static final long LongRefreshTime = 86400000;
	public static boolean hasOutRefreshTime(long lastTime, long time) {
		long inputTime = System.currentTimeMillis();
		if (time != 0) {
			return inputTime - lastTime >= time ? true : false;
		} else {
			return inputTime - lastTime >= (CheckNet.isWifi ? WifiRefreshTime
					: GPRSRefreshTime) ? true : false;
		}

	}
}
