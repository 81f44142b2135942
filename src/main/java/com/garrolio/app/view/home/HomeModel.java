/*
 * Builds one request address from a list index and a page size, fetches it through BufferManager
 * and turns the JSON reply into beans. getReply picks the refresh mode from the HttpTyte string,
 * getBeans pulls a list out of one key of the reply, and getAssortFromHttp walks the nested
 * category groups itself. Each getter returns an HttpResultObject holding either the list or an
 * error, and a JSON parse failure becomes ERROR_PARSE. One instance serves one address, so the
 * getter called must match the index given to the constructor.
 */
package com.garrolio.app.view.home;

import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.util.ProjectConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home tab's requests over all the market (categoryId=0): index 0 recommend, 1 newest, 2
 * ranking, 3 categories, 4 the carousel's ad entries. Replies come through BufferManager in the
 * mode given by HttpTyte.
 */
public class HomeModel {

	/**
	 * Stays empty when the index is not 0 to 4, because the switch has no default.
	 */
	private String urlString = "";

	private String BASEURL = ProjectConfig.DEFAULT_SERVICEHOST;

	public HomeModel(int size, int index) {
		// A size of 0 falls back to 20; it goes into pageContext while pageSize stays 20.
		if (size == 0) {
			size = 20;
		}
		// Example: size 0 becomes 20, giving pageSize=20&pageContext=20&p=1; the page is always
		// p=1, and index 4 ignores these parameters.
		String page = "?categoryId=0&ctype=0&pageSize=20&pageContext=" + size + "&p=1";
		switch (index) {
		case 0:// 推荐
			urlString = "http://" + BASEURL + "/interface/Category_Tui.ashx" + page;
			break;
		case 1:// 新品
			urlString = "http://" + BASEURL + "/interface/NewProduct.ashx" + page;
			break;
		case 2:// 排行
			urlString = "http://" + BASEURL + "/interface/Ranking.ashx" + page;
			break;
		case 3:// 分类
			urlString = "http://" + BASEURL + "/interface/Category.ashx" + page;
			break;
		case 4:// 轮播广告
			urlString = "http://" + BASEURL + "/interface/Advertising.ashx?ctype=0";
			break;
		}
	}

	/**
	 * Builds a fresh BufferManager on the same address, so the time string reflects what
	 * BufferManager holds for that address, not state kept in this object.
	 */
	public String getTime() {
		return new BufferManager(urlString).getTimeStr();
	}

	public HttpResultObject<List<HomeObject>> getRecommendFromHttp(String HttpTyte) {
		return getBeans(HttpTyte, "result", HomeObject.class);
	}

	public HttpResultObject<List<HomeObject>> getNewsFromHttp(String HttpTyte) {
		return getBeans(HttpTyte, "result", HomeObject.class);
	}

	/** The ranking reply holds its items under "obj". */
	public HttpResultObject<List<HomeObject>> getRankingFromHttp(String HttpTyte) {
		return getBeans(HttpTyte, "obj", HomeObject.class);
	}

	public HttpResultObject<List<HomeHeadObj>> getADLoopFromHttp(String HttpTyte) {
		return getBeans(HttpTyte, "result", HomeHeadObj.class);
	}

	/**
	 * Category groups, each with title, categoryId and a "list" of categories (title, categoryId,
	 * icon, averageRating).
	 */
	public HttpResultObject<List<HomeAssortObject>> getAssortFromHttp(String HttpTyte) {
		HttpResultObject<List<HomeAssortObject>> results = new HttpResultObject<List<HomeAssortObject>>();
		HttpResultObject<String> resultObject = getReply(HttpTyte);
		if (resultObject.isConnection()) {
			try {
				// Each group needs title, categoryId and list. A group missing any of them throws
				// JSONException, and the whole result becomes ERROR_PARSE, dropping the groups
				// already parsed.
				JSONArray arr = new JSONObject(resultObject.getResult("")).getJSONArray("result");
				List<HomeAssortObject> result = new ArrayList<HomeAssortObject>();
				for (int i = 0; i < arr.length(); i++) {
					JSONObject temp = arr.getJSONObject(i);
					HomeAssortObject assortObject = new HomeAssortObject();
					assortObject.setTitle(temp.getString("title"));
					assortObject.setCategoryId(temp.getString("categoryId"));
					// The inner array is read back as text and handed to JsonToBeanUtil, so each
					// category becomes a HomeObject.
					assortObject.setList(new JsonToBeanUtil<HomeObject>().getJSONs(
							temp.getString("list"), HomeObject.class));
					result.add(assortObject);
				}
				results.setConnectionResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				results.setError(HttpResultObject.ERROR_PARSE);
			}
		} else {
			// A failed connection passes the reply's own error code and info through unchanged.
			results.setError(resultObject.getErrorCode(), resultObject.getErrorInfo());
		}
		return results;
	}

	private <T> HttpResultObject<List<T>> getBeans(String HttpTyte, String key, Class<T> bean) {
		HttpResultObject<List<T>> results = new HttpResultObject<List<T>>();
		HttpResultObject<String> resultObject = getReply(HttpTyte);
		if (resultObject.isConnection()) {
			try {
				// The key's array goes to JsonToBeanUtil as text; a missing key throws and yields
				// ERROR_PARSE.
				String list = new JSONObject(resultObject.getResult("")).getString(key);
				results.setConnectionResult(new JsonToBeanUtil<T>().getJSONs(list, bean));
			} catch (JSONException e) {
				e.printStackTrace();
				results.setError(HttpResultObject.ERROR_PARSE);
			}
		} else {
			results.setError(resultObject.getErrorCode(), resultObject.getErrorInfo());
		}
		return results;
	}

	private HttpResultObject<String> getReply(String HttpTyte) {
		BufferManager bufferManager = new BufferManager(urlString);
		// A mode string matching none of the three constants leaves BufferManager's own default.
		// equals is called on HttpTyte, so it must not be null.
		if (HttpTyte.equals(BufferManager.DBSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.DBRefresh);
		else if (HttpTyte.equals(BufferManager.CHECKSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		else if (HttpTyte.equals(BufferManager.MUSTSTR))
			bufferManager.setPostType(BufferManager.POST_TYPE.MustRefresh);
		return bufferManager.getResult();
	}
}
