/*
 * Plain holder for one supply or purchase entry. All fields are strings, and names with
 * underscores such as setSupply_id let ReflectMatch fill them from JSON keys spelled the same way.
 */
package com.daldeto.benkeinfosys.sdk.enterprise;

/**
 * 企业中心的一条供应或求购信息
 */
public class BKEnterpriseObject {
	private String supply_id;
	private String buy_id;
	private String user_id;
	private String title;
	private String content;
	private String date;

	public String getSupply_id() {
		return supply_id;
	}

	public void setSupply_id(String supply_id) {
		this.supply_id = supply_id;
	}

	public String getBuy_id() {
		return buy_id;
	}

	public void setBuy_id(String buy_id) {
		this.buy_id = buy_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
