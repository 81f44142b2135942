package com.daldeto.benkeinfosys.sdk.game;

/**
 * One game of the game host's "games" array; pic is an image file under the game image folder.
 */
public class BKGameObject {
	/**
	 * pic holds only a file name; BKGameAdapter prefixes the game image url.
	 */
	private String id;
	private String title;
	private String pic;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
