package com.daldeto.benkeinfosys.sdk.video.category;

/**
 * One video category of the video host's "categories" array; its label names it in requests.
 */
public class BKCategoryObject {
	private String id;
	private String label;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * The label, not the id, names the category in requests.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
