/*
 * Loads a list of news entries as JSON from the address given by BKDataUrls and shows them in a
 * ListView. onCreate shows a progress dialog and, when the network check passes, starts a
 * background thread that reads the "news" array into newsList as maps keyed by title, content and
 * releaseDate. After the loop it posts COMPLETED to the handler, which runs on the main thread,
 * binds newsList to the list and dismisses the dialog. Without network, a toast is shown and no
 * load starts. newsList is shared by the thread and the handler, which reads it only after the
 * thread has finished filling it.
 */
package com.daldeto.benkeinfosys.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BKNewsDaldetoInfoActivity extends Activity {

	/**
	 * success
	 */
	private static final int COMPLETED = 0;

	/**
	 * news JSON array
	 */
	JSONArray newsArray = null;
	/**
	 * Keys of the JSON response; the three field keys double as the map keys and the adapter's
	 * column names in initListViewData.
	 */
	private static final String TAG_NEWS_STRING = "news";
	private static final String TAG_TITLE_STRING = "title";
	private static final String TAG_CONTENT_STRING = "content";
	private static final String TAG_DATE_STRING = "releaseDate";
	ArrayList<HashMap<String, String>> newsList;

	ProgressDialog progressDialog;

	/**
	 * data handler
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage (Message msg) {
			// A load that ends after the user has left the screen has nothing left to show.
			if (msg.what == COMPLETED && !isFinishing()) {
				initListViewData();
				progressDialog.dismiss();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_benkeinfo);

		// Indeterminate dialog, cancelable so the user can close it while the load runs.
		progressDialog = ProgressDialog.show(BKNewsDaldetoInfoActivity.this, "", "加载中...", true);
		progressDialog.setCancelable(true);

		//initialize data after doing network connecting checking
		boolean networkState = CheckNet.checkNetWorkInfo(BKNewsDaldetoInfoActivity.this);
		//if networkState is false, do not initialize any data
		if (!networkState) {
			Toast.makeText(BKNewsDaldetoInfoActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}else {
			initJSONData();
		}

	}

	public void onBackButtonClick(View view) {
		finish();
	}

	private void initJSONData() {
		Thread thread = new Thread() {
			public void run() {
				// A fresh list for each load, filled only on this thread until COMPLETED is sent.
				newsList = new ArrayList<HashMap<String, String>>();
				String url = BKDataUrls.getDaldetoInfoUrlString();
				JSONParser jsonParser = new JSONParser();
				JSONObject jsonObject = jsonParser.getJSONFromUrl(url);
				try {
					// 获取json数组对象  
					newsArray = jsonObject.getJSONArray(TAG_NEWS_STRING);

					// Each array element becomes one map; getString throws if a key is absent,
					// which ends the whole load.
					for (int i = 0; i < newsArray.length(); i++) {
						JSONObject newsJsonObject = newsArray.getJSONObject(i);
						// 存储JSON中的String常量
						String titleString = newsJsonObject.getString(TAG_TITLE_STRING);  
						String contentString = newsJsonObject.getString(TAG_CONTENT_STRING);  
						String dateString  = newsJsonObject.getString(TAG_DATE_STRING);  
						// 创建新的hashmap
						HashMap<String, String> newsMap = new HashMap<String, String>();  
						// 存储创建的hashmap
						newsMap.put(TAG_TITLE_STRING, titleString);  
						newsMap.put(TAG_CONTENT_STRING, contentString);  
						newsMap.put(TAG_DATE_STRING, dateString);  	
						// hashmap进入arraylist
						newsList.add(newsMap);  
					}

					Message msg = new Message();
					msg.what = COMPLETED;
					handler.sendMessage(msg);
				} catch (Exception e) {
					// Any failure here, including a null response object or a missing key, skips
					// COMPLETED, so the list is never bound.
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	/**
	 * initialize listView
	 */
	private void initListViewData() {
		ListView listView = (ListView) findViewById(R.id.activity_news_daldetoInfo_ListView);
		// SimpleAdapter pairs each key with the view at the same index, so "title" fills the title
		// TextView and "releaseDate" the date one.
		SimpleAdapter adapter = new SimpleAdapter(BKNewsDaldetoInfoActivity.this, newsList, R.layout.listview_news_benkeinfo,  
				new String[] {TAG_TITLE_STRING, TAG_CONTENT_STRING, TAG_DATE_STRING }, new int[] {  
				R.id.listview_news_daldetoInfo_titleTextView,  
				R.id.listview_news_daldetoInfo_contentTextView,  
				R.id.listview_news_daldetoInfo_dateTextView  
		});  
		listView.setAdapter(adapter);
	}

}
