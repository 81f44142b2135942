/*
 * Loads the three app tabs (recommend, ranking and categories) from one service URL, which the
 * constructor picks by index, and fetches it through BufferManager. Each getXFromHttp method maps
 * the refresh-mode string to a BufferManager post type and takes the raw response. On a successful
 * connection it parses the JSON into HomeObject or HomeAssortObject lists inside an
 * HttpResultObject; connection failures copy the error code and info, and JSON errors set
 * ERROR_PARSE. Use getRecommendFromHttp with index 0, getRankingFromHttp with 1 and
 * getAssortFromHttp with 2, since each reads the key and shape of its own response.
 */
package com.garrolio.app.view.application;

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

public class ApplicationModel {
	private String urlString= "";
	private String BASEURL = ProjectConfig.DEFAULT_SERVICEHOST;
	private int index;
	private static final String list = "list";
	private static final String obj = "obj";
	/**
	 * A pageC of 0 is replaced by 20 and sent as pageContext, while pageSize stays fixed at 20 and
	 * p at 1; an index outside 0 to 2 leaves urlString as initialised.
	 */
	public ApplicationModel(int pageC,int index){
		this.index= index;
		if(pageC == 0){
			pageC = 20;
		}
		switch (index) {
		case 0:
			//推荐
			urlString ="http://"+BASEURL+ "/interface/Category_Tui.ashx?categoryId=2&ctype=0&pageSize=20&pageContext="+pageC+"&p=1";
			break;
		case 1:
			//排行；
			urlString = "http://"+BASEURL+ "/interface/Ranking.ashx?categoryId=2&ctype=0&pageSize=20&pageContext="+pageC+"&p=1";
			break;
		case 2:
			//分类；
			urlString = "http://"+BASEURL+ "/interface/Category.ashx?categoryId=2&ctype=0&pageSize=20&pageContext="+pageC+"&p=1";
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a BufferManager for the same URL and returns its time string without setting a post
	 * type.
	 */
	public String getTime() {
		BufferManager bufferManager = new BufferManager(urlString);
		return bufferManager.getTimeStr();
	}
	public HttpResultObject<List<HomeObject>> getRecommendFromHttp(String HttpTyte){
		HttpResultObject<List<HomeObject>> results = new HttpResultObject<List<HomeObject>>();	
		BufferManager bufferManager = new BufferManager(urlString);
		// Only the three known mode strings pick a post type; any other value leaves the
		// BufferManager's own default in place.
		if (HttpTyte.equals(BufferManager.DBSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.DBRefresh);
		} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.MustRefresh);
		}
		HttpResultObject<String> resultObject = bufferManager.getResult();
		if (resultObject.isConnection()) {
			try {
				// Recommend data sits under "result"; a missing key or bad JSON returns a parse
				// error.
				String listJsonString = new JSONObject(resultObject.getResult(""))
						.getString("result");
				List<HomeObject> result = new JsonToBeanUtil<HomeObject>()
						.getJSONs(listJsonString, HomeObject.class);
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
	 * Same flow as getRecommendFromHttp; only the JSON key that holds the list differs.
	 */
	public HttpResultObject<List<HomeObject>> getRankingFromHttp(String HttpTyte){
		HttpResultObject<List<HomeObject>> results = new HttpResultObject<List<HomeObject>>();	
		BufferManager bufferManager = new BufferManager(urlString);
		if (HttpTyte.equals(BufferManager.DBSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.DBRefresh);
		} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.MustRefresh);
		}
		HttpResultObject<String> resultObject = bufferManager.getResult();
		if (resultObject.isConnection()) {
			try {
				// Ranking data sits under the "obj" key instead of "result"; JsonToBeanUtil turns
				// that value string into HomeObject beans.
				String listJsonString = new JSONObject(resultObject.getResult(""))
						.getString(obj);
				List<HomeObject> result = new JsonToBeanUtil<HomeObject>()
						.getJSONs(listJsonString, HomeObject.class);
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
	public HttpResultObject<List<HomeAssortObject>> getAssortFromHttp(String HttpTyte){
		HttpResultObject<List<HomeAssortObject>> results = new HttpResultObject<List<HomeAssortObject>>();	
		BufferManager bufferManager = new BufferManager(urlString);
		if (HttpTyte.equals(BufferManager.DBSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.DBRefresh);
		} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
			bufferManager.setPostType(BufferManager.POST_TYPE.MustRefresh);
		}
		HttpResultObject<String> resultObject = bufferManager.getResult();
		List<HomeAssortObject> result = new ArrayList<HomeAssortObject>();
		if (resultObject.isConnection()) {
			try {
				// Expected shape: a "result" array of categories, each with title, categoryId and
				// a list array of items; org.json's getString and getJSONArray throw JSONException
				// on a missing key, which is caught below.
				JSONObject Object = new JSONObject(resultObject.getResult(""));
				JSONArray arr = new JSONArray(Object.getString("result"));
				for (int i = 0; i < arr.length(); i++) {
					HomeAssortObject assortObject = new HomeAssortObject();
					JSONObject temp = (JSONObject) arr.get(i);
					assortObject.setTitle(temp.getString("title"));
                    assortObject.setCategoryId(temp.getString("categoryId"));
                    JSONArray listArray = temp.getJSONArray("list");
                    List<HomeObject> listItemMap = new ArrayList<HomeObject>();
                    for (int j = 0; j < listArray.length(); j++) {
                        JSONObject listObject = (JSONObject) listArray.get(j);
                        HomeObject object = new HomeObject();
                        // Only averageRating, title, categoryId and icon are read from each item;
                        // the grid cells use title and icon and the click handler uses categoryId
                        // and title, so apkurl, appName and id just get empty strings.
                        object.setApkurl("");
                        object.setAppName("");
                        object.setId("");
                        object.setAverageRating(listObject.getString("averageRating"));
                        object.setTitle(listObject.getString("title"));
                        object.setCategoryId(listObject.getString("categoryId"));
                        object.setIcon(listObject.getString("icon"));
                        
                        listItemMap.add(object);
                    }
                    assortObject.setList(listItemMap);
					result.add(assortObject);
				}
				// Set only after every category parses; one bad entry discards the whole list and
				// returns a parse error.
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
