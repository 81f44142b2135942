/*
 * Plain holder for one cached response, also carrying a system_id. addtime is a string, so its
 * format is whatever the writer stored.
 */
package com.garrolio.app.util.buffer;

/**
 * 缓存记录：请求地址、保存时间、返回内容
 */
public class BufferObject {
	private String url;
	private String addtime;
	private String content;
	private String system_id;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSystem_id() {
		return system_id;
	}

	public void setSystem_id(String system_id) {
		this.system_id = system_id;
	}
}
