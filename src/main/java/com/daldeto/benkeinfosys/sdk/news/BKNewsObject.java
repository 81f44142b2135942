/*
 * All fields are strings and nothing is parsed here, so the release date keeps whatever text form
 * it came in, and any field never set stays null.
 */
package com.daldeto.benkeinfosys.sdk.news;

/**
 * One item of the news RSS search: title, content, release date and link.
 */
public class BKNewsObject {
	private String titleString;
	private String contentString;
	private String releaseDateString;
	private String linkString;

	public String getTitleString() {
		return titleString;
	}

	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}

	public String getContentString() {
		return contentString;
	}

	public void setContentString(String contentString) {
		this.contentString = contentString;
	}

	public String getReleaseDateString() {
		return releaseDateString;
	}

	public void setReleaseDateString(String releaseDateString) {
		this.releaseDateString = releaseDateString;
	}

	public String getLinkString() {
		return linkString;
	}

	public void setLinkString(String linkString) {
		this.linkString = linkString;
	}
}
