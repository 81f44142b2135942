/*
 * Builds one of three server endpoint URLs, then fetches that URL and parses the JSON into
 * home-screen items. The constructor fixes urlString from index (0 recommend, 1 ranking, 2
 * category) and from size. Each later call uses that URL through a new BufferManager. The three
 * fetch methods share one flow. They map the HttpTyte string to a BufferManager post type, take
 * the raw result, and return an HttpResultObject holding either the parsed list or an error. They
 * differ only in the JSON key read and in how items are built, and none checks index. The caller
 * therefore pairs each method with the index it matches.
 */
package com.garrolio.app.view.yunduapp;

import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.home.HomeAssortObject;
import com.garrolio.app.view.home.HomeObject;
import com.garrolio.app.view.util.ProjectConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarrolioModel {
	private final static String obj = "obj";
	/**
	 * JSON key of each category's nested entry array, read in getAssortFromHttp.
	 */
	private final static String list = "list";
	private String urlString = "";
	private String BASEURL = ProjectConfig.DEFAULT_SERVICEHOST;
	private int index;
	
	public GarrolioModel(int size,int index){
		this.index = index;
		// A size of 0 falls back to 20. The size goes into pageContext, while pageSize stays 20 in
		// every URL.
		if(size == 0){
			size = 20;
		}
		// An index other than 0, 1 or 2 leaves urlString empty, and every call then passes that
		// empty URL to BufferManager.
		switch(index){
			case 0 :
				// 请求自己的服务器推荐
				urlString = "http://"+ BASEURL
				+ "/interface/Category_Tui.ashx?categoryId=1&ctype=0&pageSize=20&pageContext="+size+"&p=1";
				break;
			case 1:
				//请求自己的服务器 排行
				urlString = "http://"+ BASEURL
				+ "/interface/Ranking.ashx?categoryId=1&ctype=0&pageSize=20&pageContext="+size+"&p=1";
				break;
			case 2:
				//请求自己的服务器 分类
				urlString = "http://"+ BASEURL
				+ "/interface/Category.ashx?categoryId=1&ctype=0&pageSize=20&pageContext="+size+"&p=1";
				break;
		}
	}
	public String getTime(){
		// Returns BufferManager's time string for the URL chosen in the constructor.
		BufferManager bm = new BufferManager(urlString);
		return bm.getTimeStr();
	}
	/**
	 * Expects the list under the "result" key. On a JSON error results is marked with a parse
	 * error.
	 */
	public HttpResultObject<List<HomeObject>> getRecommendFromHttp(String HttpTyte) {
		HttpResultObject<List<HomeObject>> results = new HttpResultObject<List<HomeObject>>();
		// Each call creates its own BufferManager, so the post type set below applies to this
		// request only.
		BufferManager bm = new BufferManager(urlString);
		// HttpTyte must be non-null, since equals is called on it. A string matching none of the
		// three constants sets no post type, leaving the BufferManager's own setting in place.
		if (HttpTyte.equals(BufferManager.DBSTR)) {// 从缓存读
			bm.setPostType(BufferManager.POST_TYPE.DBRefresh);
		} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {// 符合标准如果网络不好从缓存读
			bm.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {// 强制从网络读
			bm.setPostType(BufferManager.POST_TYPE.MustRefresh);
		}
		HttpResultObject<String> resultObject = bm.getResult();
		// Only a connected result is parsed; otherwise the BufferManager's error code and info are
		// copied into results.
		if (resultObject.isConnection()) {
			try {
				JSONObject jsonObject = new JSONObject(resultObject.getResult(""));
				String listJsonString = jsonObject.getString("result");
				JsonToBeanUtil<HomeObject> jsonConversion = new JsonToBeanUtil<HomeObject>();
				// getJSONs turns the array text under that key into HomeObject beans.
				List<HomeObject> result = jsonConversion.getJSONs(listJsonString, HomeObject.class);
				results.setConnectionResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				results.setError(HttpResultObject.ERROR_PARSE);
			}
		} else {
			results.setError(resultObject.getErrorCode(),
					resultObject.getErrorInfo());
		}
		return results;
	}
	/**
	 * Same flow as getRecommendFromHttp, except the list is read from the "obj" key; a body
	 * without it ends in ERROR_PARSE.
	 */
	public HttpResultObject<List<HomeObject>> getRankingFromHttp(String HttpTyte) {
		HttpResultObject<List<HomeObject>> results = new HttpResultObject<List<HomeObject>>();
		BufferManager bm = new BufferManager(urlString);
		if (HttpTyte.equals(BufferManager.DBSTR)) {// 从缓存读
			bm.setPostType(BufferManager.POST_TYPE.DBRefresh);
		} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {// 符合标准如果网络不好从缓存读
			bm.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {// 强制从网络读
			bm.setPostType(BufferManager.POST_TYPE.MustRefresh);
		}
		HttpResultObject<String> resultObject = bm.getResult();
		if (resultObject.isConnection()) {
			try {
				JSONObject jsonObject = new JSONObject(resultObject.getResult(""));
				String listJsonString = jsonObject.getString("obj");
				JsonToBeanUtil<HomeObject> jsonConversion = new JsonToBeanUtil<HomeObject>();
				List<HomeObject> result = jsonConversion.getJSONs(listJsonString, HomeObject.class);
				results.setConnectionResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				results.setError(HttpResultObject.ERROR_PARSE);
			}
		} else {
			results.setError(resultObject.getErrorCode(),
					resultObject.getErrorInfo());
		}
		return results;
	}
	/**
	 * Parses category groups by hand. The "result" array holds objects with title, categoryId and
	 * a nested "list" array. Each entry of that array supplies averageRating, title, categoryId
	 * and icon. A missing key throws JSONException, and the call ends in ERROR_PARSE.
	 */
	public HttpResultObject<List<HomeAssortObject>> getAssortFromHttp(String HttpTyte) {
		HttpResultObject<List<HomeAssortObject>> results = new HttpResultObject<List<HomeAssortObject>>();
		BufferManager bm = new BufferManager(urlString);
		if (HttpTyte.equals(BufferManager.DBSTR)) {// 从缓存读
			bm.setPostType(BufferManager.POST_TYPE.DBRefresh);
		} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {// 符合标准如果网络不好从缓存读
			bm.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {// 强制从网络读
			bm.setPostType(BufferManager.POST_TYPE.MustRefresh);
		}
		HttpResultObject<String> resultObject = bm.getResult();
		// Groups collect here and reach results only after the whole array parses, so a failure
		// partway returns no partial list.
		List<HomeAssortObject> result = new ArrayList<HomeAssortObject>();
		if (resultObject.isConnection()) {
			try {
				JSONObject jsonobj = new JSONObject(resultObject.getResult(""));
				
				// The "result" value is re-parsed as a JSONArray, so anything that is not array
				// text throws JSONException.
				JSONArray array = new JSONArray(jsonobj.getString("result"));
				for (int i = 0; i < array.length(); i++) {
					HomeAssortObject item = new HomeAssortObject();
					// Elements are expected to be JSON objects; any other element type throws
					// ClassCastException rather than JSONException.
					JSONObject t = (JSONObject) array.get(i);
					item.setTitle(t.getString("title"));
					item.setCategoryId(t.getString("categoryId"));
					JSONArray listarr = t.getJSONArray(list);
					List<HomeObject> listItemMap = new ArrayList<HomeObject>();
					for (int j = 0; j < listarr.length(); j++) {
						JSONObject tobj = (JSONObject) listarr.get(j);
						HomeObject largeItem = new HomeObject();
						// These entries are not read for apkurl, appName or id, so those fields
						// are set to empty strings rather than left unset.
						largeItem.setApkurl("");
						largeItem.setAppName("");
						largeItem.setId("");
						largeItem.setAverageRating(tobj.getString("averageRating"));
						largeItem.setTitle(tobj.getString("title"));
						largeItem.setCategoryId(tobj.getString("categoryId"));
						largeItem.setIcon(tobj.getString("icon"));
						listItemMap.add(largeItem);
					}
					item.setList(listItemMap);
					result.add(item);
				}
				results.setConnectionResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				results.setError(HttpResultObject.ERROR_PARSE);
			}
		} else {
			results.setError(resultObject.getErrorCode(),
					resultObject.getErrorInfo());
		}
		return results;
	}
	
}
