/*
 * Serves the response for one URL either from its cached row in the local buffer table or by
 * posting to the URL, choosing by the refresh mode and the row's age. The constructor reads the
 * cached row once into obj, and getResult then picks a branch and writes fresh JSON bodies back
 * through BufferModel. obj is not reloaded after a write, so checkRefresh and getTimeStr still see
 * the row read at construction.
 */
package com.garrolio.app.util.buffer;

import com.daldeto.benkeinfosys.networking.HttpClientUtil;
import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.garrolio.app.view.util.ADLog;
import com.garrolio.app.view.util.ADUtil;

public class BufferManager {

	// 刷新类型
	public static enum POST_TYPE {
		/**
		 * MustRefresh always posts and DBRefresh always reads the cache. The two Check modes post
		 * only when checkRefresh finds the row stale.
		 */
		MustRefresh, CheckRefresh, DBRefresh,CheckRefreshLong
	}

	public static String DBSTR = "dbstr";
	public static String CHECKSTR = "checkstr";
	public static String MUSTSTR = "musstr";
	public static String RECOMMEND = "recommend";
	public static String NEWPRODUCT = "newproduct";
	public static String RANKING = "ranking";
	public static String CLASSIFICCATION = "classification";
	// 当前刷新类型
	private POST_TYPE postType = POST_TYPE.CheckRefresh;
	public BufferObject obj;
	public String urlString;

	public BufferManager(String url) {
		obj = new BufferModel().getResult(url);
		urlString = url;

	}

	/**
	 * 判断获取的数据是否需要刷新
	 * 
	 * @return true：刷新false：不需要刷新
	 */
	public boolean checkRefresh() {
		// A missing row counts as stale. addtime is a millisecond stamp. Passing 0 lets
		// BufferUtill pick one hour on wifi or two hours otherwise, while CheckRefreshLong waits
		// one day.
		if (obj != null) {
			if (postType != POST_TYPE.CheckRefreshLong) {
				return BufferUtill.hasOutRefreshTime(
						Long.parseLong(obj.getAddtime()), 0);
			} else {
				return BufferUtill.hasOutRefreshTime(
						Long.parseLong(obj.getAddtime()),
						BufferUtill.LongRefreshTime);
			}
		} else
			return true;
	}

	/**
	 * 获取上次刷新时间的描述
	 * 
	 * @return
	 */
	public String getTimeStr() {
		return obj != null ? "上次刷新时间为："+ADUtil.getTiemString(obj.getAddtime()) : "你还没有刷新过";
	}

	/**
	 * 设置获取链接的模式，默认是 POST_TYPE.CheckRefresh
	 * 
	 * @param post
	 */
	public void setPostType(POST_TYPE post) {

		postType = post;
	}

	/**
	 * 获取数据
	 * 
	 * @return 返回HttpResultObject对象
	 */
	public HttpResultObject<String> getResult() {
		// With no row the mode becomes MustRefresh for this call and every later one, so the cache
		// branches below never read a null obj.
		if (obj == null) {
			postType = POST_TYPE.MustRefresh;
			ADLog.e("buffer", "obj為空");
		}
		HttpResultObject<String> result = null;
		//判斷是否需要刷新數據
		switch (postType) {
		case MustRefresh:
			result = new HttpClientUtil().PostHttp(urlString);
			// Only a connected body that is a JSON object or array gets cached. Any other body
			// gets ERROR_PARSE and leaves the cache unchanged.
			if (result.isConnection()) {
				if(ADUtil.isJson(result.getResult(""))||ADUtil.isJsonArray(result.getResult(""))){
				new BufferModel().insertObj(result.getResult(""), urlString);
				}else{
					result.setError(HttpResultObject.ERROR_PARSE);
				}
			}
			break;
		case CheckRefresh:
			// 刷新時間超過閉值
			if (checkRefresh()) {
				//刷新數據
				result = new HttpClientUtil().PostHttp(urlString);
				if (result.isConnection()) {
					if(ADUtil.isJson(result.getResult(""))||ADUtil.isJsonArray(result.getResult(""))){
						new BufferModel().insertObj(result.getResult(""), urlString);
					}else{
						result.setError(HttpResultObject.ERROR_PARSE);
						}
				}
			} else {
				result = new HttpResultObject<String>();
				result.setConnectionResult(obj.getContent());
			}
			break;
		case DBRefresh:
			result = new HttpResultObject<String>();
			result.setConnectionResult(obj.getContent());
			break;
		case CheckRefreshLong:
			// 刷新時間超過閉值
			if (checkRefresh()) {
				//刷新數據
				result = new HttpClientUtil().PostHttp(urlString);
				if (result.isConnection()) {
					if(ADUtil.isJson(result.getResult(""))||ADUtil.isJsonArray(result.getResult(""))){
						new BufferModel().insertObj(result.getResult(""), urlString);
					}else{
						result.setError(HttpResultObject.ERROR_PARSE);
						}
				}
			} else {
				result = new HttpResultObject<String>();
				result.setConnectionResult(obj.getContent());
			}
			break;	
		
		}
		
		return result;
	}
}
