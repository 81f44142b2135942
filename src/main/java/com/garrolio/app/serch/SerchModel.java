package com.garrolio.app.serch;

import android.net.Uri;

import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.garrolio.app.assortmore.AssortMoreObj;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.util.buffer.BufferManager.POST_TYPE;
import com.garrolio.app.view.util.ProjectConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SerchModel {
	private String urlString = "";
	private String BASEURL = ProjectConfig.DEFAULT_SERVICEHOST;
	private  static final String obj="obj";
	public SerchModel(int size,String key)
	{
		// pageContext is the total row count wanted, and 0 is read as the first page of 20. The
		// keyword goes into the URL encoded as UTF-8.
		urlString = "http://" + BASEURL + "/interface/Search.ashx?ctype=0&kw="+Uri.encode(key)+"&pageSize=20&pageContext="+(size==0?20:size);
	}
	/**
	 * 获得缓存文件的对应版本时间
	 */
	public String getTime()
	{ 
		BufferManager bufferManager=new BufferManager(urlString);
		return bufferManager.getTimeStr();
	}
	
	/**
	 * 根据传入的不同参数，获得HttpResultObject<List>格式的结果集
	 * params HttpTyte
	 * 					DBSTR,DB缓存文件更新传递的key
	 * 					CHECKSTR,使用CHECK更新数据库key
	 * 					MUSTSTR,完全强制更新key
	 */
	public HttpResultObject<List<AssortMoreObj>> getResultFromHttp(String HttpTyte)
	{
		// Holds the parse error when the response is not valid JSON or has no "obj" field.
		HttpResultObject<List<AssortMoreObj>> results = new HttpResultObject<List<AssortMoreObj>>();
		
		BufferManager bufferManager=new BufferManager(urlString);
		// An unrecognised type leaves the default post type of BufferManager in place.
		if(HttpTyte.equals(BufferManager.DBSTR))
		{
			bufferManager.setPostType(POST_TYPE.DBRefresh);
		}else if(HttpTyte.equals(BufferManager.CHECKSTR))
		{
			bufferManager.setPostType(POST_TYPE.CheckRefresh);
		}else if(HttpTyte.equals(BufferManager.MUSTSTR))
		{
			bufferManager.setPostType(POST_TYPE.MustRefresh);
		}
		
		HttpResultObject<String> resultObject=bufferManager.getResult();
		
		if(resultObject.isConnection())
		{
			try {
				// The list is read from the "obj" field of the response's top-level object.
				String listJsonString= new JSONObject(resultObject.getResult("")).getString(obj);
				JsonToBeanUtil<AssortMoreObj> jsonToBeanUtil=new JsonToBeanUtil<AssortMoreObj>();
				List<AssortMoreObj> result = jsonToBeanUtil.getJSONs(listJsonString, AssortMoreObj.class);
				results.setConnectionResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				results.setError(HttpResultObject.ERROR_PARSE);
			}
		}else
		{
			results.setError(resultObject.getErrorCode(), resultObject.getErrorInfo());
		}
		return results;
	}
}
