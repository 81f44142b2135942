package com.daldeto.benkeinfosys.sdk.game.theme;

/**
 * One game theme of the "themes" array: its id, title and banner picture (a file under the game
 * image folder).
 */
public class BKGameThemeObject {
	/**
	 * BKGameThemeAdapter shows only pic, prefixed by the game image url; theme_id and title are
	 * only stored.
	 */
	private String theme_id;
	private String title;
	private String pic;

	public String getTheme_id() {
		return theme_id;
	}

	public void setTheme_id(String theme_id) {
		this.theme_id = theme_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
