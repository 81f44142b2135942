/*
 * Holds mutable static settings read across the app, such as the screen width used to scale the
 * banner. DEFAULT_MEMBER_PRAME is built once at class load, e.g. "memberID=" from the empty ID,
 * and stays unchanged if DEFAULT_MEMBER_ID is set later.
 */
package com.garrolio.app.view.util;

public class ProjectConfig {
	public static String DEFAULT_SERVICEHOST = "downloads.example";
	
	public static boolean hasCheckNetWork = true;

	public static String DEFAULT_SERVICENAME = "admin_app";
	public static String dEFAULT_SERVICEUSERNAME = "appuser";

	/**
	 * 用户ID
	 */
	public static String DEFAULT_MEMBER_ID = "";

	/**
	 * 用户ID参数名
	 */
	public static String DEFAULT_MEMBER_ID_PRAME_NAME = "memberID";
	/**
	 * 用户ID参数
	 */
	public static String DEFAULT_MEMBER_PRAME = DEFAULT_MEMBER_ID_PRAME_NAME
			+ "=" + DEFAULT_MEMBER_ID;

	public static String BK_BG_IMG_NAME = "";

	public static String BK_FILE_PATH = "/daldeto/data/";
	

	public static String BK_SHARESDK_APIKEY = "";

	public static int SCREEN_WIDTH = 640;

	public static int SCREEN_HIGHT = 960;

	public static int BK_APP_STYLE = 1;
}
