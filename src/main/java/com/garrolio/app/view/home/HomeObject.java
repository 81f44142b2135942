/*
 * Plain bean for one market list entry with no logic. icon and averageRating serve both kinds of
 * entry, so a cell drawing either kind can read those two alike.
 */
package com.garrolio.app.view.home;

/**
 * One app of the market lists (recommend, newest, ranking), or one entry of a category
 * group, where only title, categoryId, icon and averageRating are set.
 */
public class HomeObject {
	private String id;
	private String appName;
	private String editorIntro;
	/**
	 * The rating is text, not a number; a caller drawing stars must parse it and handle null.
	 */
	private String averageRating;
	private String icon;
	private String apkurl;
	private String title;
	private String categoryId;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
}
