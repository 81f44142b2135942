/*
 * Reads the screen size and converts between dp and px using the context's display metrics.
 */
package com.daldeto.benkeinfosys.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class UiUtil {

	public static int getDisplayWidth(Context context) {
		return metrics(context).widthPixels;
	}

	public static int getDisplayHight(Context context) {
		return metrics(context).heightPixels;
	}

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 px,
		// plus 0.5 is 5.0, which gives 5.
		return (int) (dpValue * metrics(context).density + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		return (int) (pxValue / metrics(context).density + 0.5f);
	}

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
