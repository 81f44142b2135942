/*
 * Fetches the detail record for one app id through BufferManager and parses it into DeatilObj
 * beans. The constructor builds the request URL from the configured host and the id;
 * getResultFromHttp maps the mode string to a BufferManager post type, reads the "result" field of
 * the JSON response and converts it to a list. Connection errors pass the buffer's error code and
 * info through, and JSON errors become ERROR_PARSE.
 */
package com.garrolio.app.view.detail;

import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.util.ProjectConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailModel{
	private static final String obj="obj";
	private String urlString = "";
	private  String BASEURL = ProjectConfig.DEFAULT_SERVICEHOST;
	public DetailModel( String id) {
		urlString = "http://" + BASEURL + "/interface/Detail.ashx?ctype=0&id="+id;
	}

	public HttpResultObject<List<DeatilObj>> getResultFromHttp(String HttpTyte) {
		HttpResultObject<List<DeatilObj>> results = new HttpResultObject<List<DeatilObj>>();
		BufferManager bufferManager = new BufferManager(urlString);
		// A mode string matching none of the three constants leaves BufferManager's default post
		// type in place.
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
				// The response must be a JSON object whose "result" value is the JSON text of the
				// bean list.
				String listJsonString = new JSONObject(resultObject.getResult(""))
						.getString("result");
				List<DeatilObj> list= new JsonToBeanUtil<DeatilObj>().getJSONs(listJsonString, DeatilObj.class);
				results.setConnectionResult(list);

			} catch (JSONException e) {
				e.printStackTrace();
				results.setError(HttpResultObject.ERROR_PARSE);
			}
		} else {
			results.setError(resultObject.getErrorCode(),resultObject.getErrorInfo());
		}
		return results;
	}
}
