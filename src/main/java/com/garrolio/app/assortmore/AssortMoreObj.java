/*
 * Plain holder for one app shown in category lists and search results. All six fields are strings,
 * averageRating included, so a rating is kept as text exactly as it was set. Any field never set
 * stays null.
 */
package com.garrolio.app.assortmore;

/**
 * 分类列表、搜索结果中的应用
 */
public class AssortMoreObj {
	private String id;
	private String appName;
	private String editorIntro;
	private String averageRating;
	private String icon;
	private String apkurl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getEditorIntro() {
		return editorIntro;
	}

	public void setEditorIntro(String editorIntro) {
		this.editorIntro = editorIntro;
	}

	public String getAverageRating() {
		return averageRating;
	}

	public void setAverageRating(String averageRating) {
		this.averageRating = averageRating;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getApkurl() {
		return apkurl;
	}

	public void setApkurl(String apkurl) {
		this.apkurl = apkurl;
	}
}
