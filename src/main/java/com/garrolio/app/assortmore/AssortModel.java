/*
 * Builds the request URL for one category's app list and turns the server's reply into a list of
 * AssortMoreObj. The constructor fixes the URL once. getResultFromHttp hands that URL to a
 * BufferManager with the chosen refresh mode, reads the JSON array under the "obj" key, and wraps
 * either the list or an error code in an HttpResultObject. getTime asks a BufferManager for the
 * same URL for its time string.
 */
package com.garrolio.app.assortmore;

import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.util.ProjectConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AssortModel {
	
	
	private String urlString = "";
	private String BASEURL = ProjectConfig.DEFAULT_SERVICEHOST;
	private static final String obj = "obj";
	
	
	/**
	 * A listsize of 0 maps to a pageContext of 20, and any other value is used as is, so 40 yields
	 * pageContext=40; pageSize stays 20 in every case.
	 */
	public AssortModel(int listsize, String categoryId){
		int pagecontent = 20;
		if (listsize == 0) {
			pagecontent = 20;
		} else {
			pagecontent = listsize;
		}
		urlString = "http://"+BASEURL+"/interface/List.ashx?categoryId="+categoryId+"&ctype=0&pageSize=20&pageContext="+pagecontent;
	}
	
	public String getTime(){
		BufferManager bm = new BufferManager(urlString);
		return bm.getTimeStr();
	}
	
	/**
	 * 通过网络获取分类列表
	 */
	public HttpResultObject<List<AssortMoreObj>> getResultFromHttp(String HttpTyte) {
		HttpResultObject<List<AssortMoreObj>> mobjects = new HttpResultObject<List<AssortMoreObj>>();
		BufferManager bm = new BufferManager(urlString);
		// A type string that matches none of the three constants leaves the BufferManager's post
		// type untouched.
		if (HttpTyte.equals(BufferManager.DBSTR)) {
			bm.setPostType(BufferManager.POST_TYPE.DBRefresh);
		} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
			bm.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
			bm.setPostType(BufferManager.POST_TYPE.MustRefresh);
		}
		
		HttpResultObject<String> results = bm.getResult();
		if (results.isConnection()) {
			try {
				JSONObject obj2 = new JSONObject(results.getResult(""));
				String arrJsonString = obj2.getString(obj);//解开JSON，obj为JSON里面的键名 
				
				JsonToBeanUtil jtb = new JsonToBeanUtil();
				List<AssortMoreObj> mObject = jtb.getJSONs(arrJsonString, AssortMoreObj.class);
				mobjects.setConnectionResult(mObject);
			} catch (JSONException e) {
				e.printStackTrace();
				mobjects.setError(HttpResultObject.ERROR_PARSE);
			}
		} else {
			mobjects.setError(results.getErrorCode(), results.getErrorInfo());
		}
		return mobjects;
	}
}
