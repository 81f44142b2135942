/*
 * Holds one menu entry as string fields with getters and setters, plus three setMenuObject
 * overloads that fill several fields at once. Two getters derive their values: getPager turns a
 * pager that ADUtil.isNull flags into "0", and getPicUrl returns the stored picture after
 * HttpConnectionContent.getImageUrlString has processed it rather than the raw value.
 */
package com.garrolio.app.view.home;

import com.garrolio.app.netutil.HttpConnectionContent;
import com.garrolio.app.view.util.ADUtil;

public class MenuObject {
	private String menu_id;
	private String pager;
	private String size;
	private String style;
	private String picUrl;
	private String title;
	private String section;
	private String is_cate;
	private String url;//url是链接的网页的地址
	

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIs_cate() {
		return is_cate;
	}

	public void setIs_cate(String is_cate) {
		this.is_cate = is_cate;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getPager() {
		return (ADUtil.isNull(pager)?"0":pager);
	}

	public void setPager(String pager) {
		this.pager = pager;
	}

	public String getMenu_id() {
		return menu_id;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	public String getPicUrl() {
		return HttpConnectionContent.getImageUrlString(picUrl);
	}

	public void setPicUrl(String picUrl) {
		// Values that ADUtil.isNull flags are stored as ""; the setMenuObject overloads assign
		// picUrl directly and skip this step.
		if(ADUtil.isNull(picUrl)){
			this.picUrl = "";
		}else{
			this.picUrl = picUrl;
		}
		
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setMenuObject(String menu_id,String picUrl,String title,String style,String section){
		this.menu_id = menu_id;
		this.picUrl =picUrl;
		this.title = title;
		this.style = style;
		this.section = section;
	}
	/**
	 * pager and is_cate come before title in this order; picUrl, size and url keep whatever values
	 * they had.
	 */
	public void setMenuObject(String menu_id,String pager,String is_cate,String title,String style,String section){
		this.menu_id = menu_id;
		this.pager =pager;
		this.title = title;
		this.style = style;
		this.section = section;
		this.pager = pager;
		this.is_cate = is_cate;
	}
	/**
	 * Sets every field except is_cate and url.
	 */
	public void setMenuObject(String menu_id,String pager,String size,String picUrl,String title,String style,String section){
		this.menu_id = menu_id;
		this.picUrl = picUrl;
		this.title = title;
		this.style = style;
		this.section = section;
		this.pager = pager;
		this.size = size;
	}
}
