package com.garrolio.app.util.buffer;

import android.os.Environment;

/**
 * SD卡状态
 */
public class SDCartUtil {

	/**
	 * @return true：SD卡已挂载
	 */
	public boolean ExistSDCard() {
		// A read-only mount counts as not mounted.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
