package com.garrolio.app.view.viewflow;

/**
 * One entry of the ad carousel: its picture and its name.
 */
public class Advertising {
	private String imgUrl;
	private String name;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
