package com.garrolio.app.netutil;

import com.garrolio.app.view.util.ADUtil;
import com.garrolio.app.view.util.ProjectConfig;

/**
 * 服务器地址拼接
 */
public class HttpConnectionContent {

	/**
	 * 图片地址：相对路径补上服务器地址，完整地址原样返回
	 */
	public static String getImageUrlString(String picUrl) {
		if (ADUtil.isNull(picUrl) || picUrl.startsWith("http://") || picUrl.startsWith("https://")) {
			return picUrl;
		}
		return "http://" + ProjectConfig.DEFAULT_SERVICEHOST
				+ (picUrl.startsWith("/") ? "" : "/") + picUrl;
	}
}
