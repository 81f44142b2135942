/*
 * All fields are strings, so ReflectMatch passes the JSON text unchanged. BKVideoActivity sends
 * play_link and name on as "videoLink" and "videoName".
 */
package com.daldeto.benkeinfosys.sdk.video;

/**
 * One show of the video host's "shows" array; JsonToBeanUtil fills it by key.
 */
public class BKVideoObject {
	private String id;
	private String name;
	private String play_link;
	private String thumbnail;
	private String score;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlay_link() {
		return play_link;
	}

	public void setPlay_link(String play_link) {
		this.play_link = play_link;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
