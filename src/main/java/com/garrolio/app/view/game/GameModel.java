package com.garrolio.app.view.game;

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

/**
 * Builds one endpoint URL from a tab index and fetches it through BufferManager, setting its post
 * type from a request-type string. The reply's JSON is then parsed into HomeObject lists or
 * HomeAssortObject groups, wrapped in an HttpResultObject that carries either the data or an error
 * code. All three fetch methods use the URL fixed by the constructor, so the caller has to pair
 * the method with the index. Index 0 matches getRecommendFromHttp (key "result"), 1 matches
 * getRankingFromHttp (key "obj"), and 2 matches getAssortFromHttp (grouped "result").
 */
public class GameModel {

	/**
	 * Stays empty when the constructor index is not 0, 1 or 2.
	 */
	private String urlString = "";

	private String BASEURL = ProjectConfig.DEFAULT_SERVICEHOST;
	
	private static final String list = "list";
	private static final String obj = "obj";
	private int index;

	/**
	 * A size of 0 becomes 20 and goes into pageContext, while pageSize stays fixed at 20; e.g. new
	 * GameModel(0, 1) asks the Ranking endpoint with pageContext=20.
	 */
	public GameModel(int size, int index) {
		this.index = index;
		if (size == 0) {
			size = 20;
		}
		// No default case: any other index leaves urlString unchanged, and every later request
		// uses it as is.
		switch (index) {
		case 0:// 推荐
			urlString = "http://" + BASEURL
					+ "/interface/Category_Tui.ashx?categoryId=3&ctype=0&pageSize=20&pageContext="
					+ size + "&p=1";
			break;
		case 1:// 排行
			urlString = "http://" + BASEURL
					+ "/interface/Ranking.ashx?categoryId=3&ctype=0&pageSize=20&pageContext="
					+ size + "&p=1";
			break;
		case 2:// 分类
			urlString = "http://" + BASEURL
					+ "/interface/Category.ashx?categoryId=3&ctype=0&pageSize=20&pageContext="
					+ size + "&p=1";
			break;
		}
	}

	/**
	 * Uses a new BufferManager on the same URL, so it reports for the same endpoint the fetch
	 * methods use.
	 */
	public String getTime() {
		BufferManager bufferManager = new BufferManager(urlString);

		return bufferManager.getTimeStr();
	}

	public HttpResultObject<List<HomeObject>> getRecommendFromHttp(
			String HttpTyte) {
		HttpResultObject<List<HomeObject>> results = new HttpResultObject<List<HomeObject>>();

		BufferManager bufferManager = new BufferManager(urlString);
		// HttpTyte must not be null, as equals is called on it; a string matching none of the
		// three constants leaves BufferManager's post type unset here.
		if (HttpTyte.equals(BufferManager.DBSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.DBRefresh);
		else if (HttpTyte.equals(BufferManager.CHECKSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		else if (HttpTyte.equals(BufferManager.MUSTSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.MustRefresh);

		HttpResultObject<String> resultObject = bufferManager.getResult();

		// Only a connected result is parsed; otherwise the error code and info are copied
		// unchanged into the returned object.
		if (resultObject.isConnection()) {

			List<HomeObject> result;
			try {
				JSONObject Object = new JSONObject(
						resultObject.getResult(""));
				// The list is read from the reply's "result" key, so a reply without that key
				// counts as a parse error.
				String list = Object.getString("result");
				result = new JsonToBeanUtil<HomeObject>().getJSONs(list, HomeObject.class);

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

	public HttpResultObject<List<HomeObject>> getRankingFromHttp(
			String HttpTyte) {
		HttpResultObject<List<HomeObject>> results = new HttpResultObject<List<HomeObject>>();

		BufferManager bufferManager = new BufferManager(urlString);
		if (HttpTyte.equals(BufferManager.DBSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.DBRefresh);
		else if (HttpTyte.equals(BufferManager.CHECKSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		else if (HttpTyte.equals(BufferManager.MUSTSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.MustRefresh);

		HttpResultObject<String> resultObject = bufferManager.getResult();

		if (resultObject.isConnection()) {

			List<HomeObject> result;
			try {
				JSONObject Object = new JSONObject(
						resultObject.getResult(""));
				// The ranking reply nests its list under "obj" rather than "result".
				String list = Object.getString("obj");
				result = new JsonToBeanUtil<HomeObject>().getJSONs(list, HomeObject.class);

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

	public HttpResultObject<List<HomeAssortObject>> getAssortFromHttp(
			String HttpTyte) {
		HttpResultObject<List<HomeAssortObject>> results = new HttpResultObject<List<HomeAssortObject>>();

		BufferManager bufferManager = new BufferManager(urlString);
		if (HttpTyte.equals(BufferManager.DBSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.DBRefresh);
		else if (HttpTyte.equals(BufferManager.CHECKSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		else if (HttpTyte.equals(BufferManager.MUSTSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.MustRefresh);

		HttpResultObject<String> resultObject = bufferManager.getResult();
        // Built before the connection check but attached only after every group parses, so callers
        // never see a partial list.
        List<HomeAssortObject> result = new ArrayList<HomeAssortObject>();

		if (resultObject.isConnection()) {

			try {
				JSONObject Object = new JSONObject(
						resultObject.getResult(""));
				// "result" is read as a string and reparsed as an array of group objects, each
				// with title, categoryId and a nested "list".
				JSONArray arr = new JSONArray(Object.getString("result"));
				for (int i = 0; i < arr.length(); i++) {
                    HomeAssortObject assortObject = new HomeAssortObject();
					// The cast is not guarded: an element that is not an object throws
					// ClassCastException, which the JSONException catch does not handle.
					JSONObject temp = (JSONObject) arr.get(i);
                    assortObject.setTitle(temp.getString("title"));
                    assortObject.setCategoryId(temp.getString("categoryId"));
                    JSONArray listArray = temp.getJSONArray("list");
                    List<HomeObject> listItemMap = new ArrayList<HomeObject>();
                    for (int j = 0;j<listArray.length(); j++){
                        JSONObject listObject = (JSONObject) listArray.get(j);
                        HomeObject object = new HomeObject();
                        // Fields the reply does not carry are set to empty strings instead of
                        // being left unset.
                        object.setApkurl("");
                        object.setAppName("");
                        object.setId("");
                        // Every listed key must be present; a missing key throws JSONException, drops
                        // the whole reply and returns a parse error.
                        object.setAverageRating(listObject.getString("averageRating"));
                        object.setTitle(listObject.getString("title"));
                        object.setCategoryId(listObject.getString("categoryId"));
                        object.setIcon(listObject.getString("icon"));
                        listItemMap.add(object);
                    }
                    assortObject.setList(listItemMap);
					result.add(assortObject);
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
