package com.garrolio.app.view.home;

import java.util.List;

/**
 * One category group of a categories page: its title and id and the categories in it.
 */
public class HomeAssortObject {
	private String title;
	private String categoryId;
	/**
	 * Each entry has only title, categoryId, icon and averageRating filled. The list is null until
	 * setList runs.
	 */
	private List<HomeObject> list;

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

	public List<HomeObject> getList() {
		return list;
	}

	public void setList(List<HomeObject> list) {
		this.list = list;
	}
}
