/*
 * Carries one app's detail for display: name, icon, rating, download count, version, size, publish
 * time, language, editor's intro, update notes, screenshots, package link and certification marks.
 * It is a plain bean with a getter and setter per field and no logic, so each value comes out
 * exactly as it was set, null included.
 */
package com.garrolio.app.view.detail;

/**
 * 应用详情：images 为截图地址的 JSON 数组，renzheng_market 为逗号分隔的认证标记
 */
public class DeatilObj {
	/**
	 * Every field is a String, including numbers such as rating, download count and file size.
	 * Nothing here parses or checks them, so a caller that needs a number must convert it and cope
	 * with null or malformed text.
	 */
	private String appName;
	private String icon;
	private String averageRating;
	private String appDownCount;
	private String versionName;
	private String fileSize;
	private String apkPublishTime;
	private String language;
	private String editorIntro;
	private String versionUpdate;
	private String images;
	private String apkurl;
	private String renzheng_market;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAverageRating() {
		return averageRating;
	}

	public void setAverageRating(String averageRating) {
		this.averageRating = averageRating;
	}

	public String getAppDownCount() {
		return appDownCount;
	}

	public void setAppDownCount(String appDownCount) {
		this.appDownCount = appDownCount;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getApkPublishTime() {
		return apkPublishTime;
	}

	public void setApkPublishTime(String apkPublishTime) {
		this.apkPublishTime = apkPublishTime;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getEditorIntro() {
		return editorIntro;
	}

	public void setEditorIntro(String editorIntro) {
		this.editorIntro = editorIntro;
	}

	public String getVersionUpdate() {
		return versionUpdate;
	}

	public void setVersionUpdate(String versionUpdate) {
		this.versionUpdate = versionUpdate;
	}

	public String getImages() {
		return images;
	}

	/**
	 * The screenshot list stays one JSON string here. It must be parsed into address strings
	 * before GridViewAdapter, which takes a List<String>, can show it.
	 */
	public void setImages(String images) {
		this.images = images;
	}

	public String getApkurl() {
		return apkurl;
	}

	public void setApkurl(String apkurl) {
		this.apkurl = apkurl;
	}

	public String getRenzheng_market() {
		return renzheng_market;
	}

	public void setRenzheng_market(String renzheng_market) {
		this.renzheng_market = renzheng_market;
	}
}
