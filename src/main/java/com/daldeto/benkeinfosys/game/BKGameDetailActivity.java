/*
 * Lists the games of one category or theme named by the intent extras. onCreate sets the title,
 * picks the request key from the "key" extra, shows a progress dialog and, when the network is up,
 * starts initCategoryData. Its worker thread posts the id as JSON, parses the "games" array into
 * list and messages handler. The handler runs on the main thread, builds the list view and
 * dismisses the dialog. list and categoryArray are written by the worker and are read only after
 * COMPLETED arrives.
 */
package com.daldeto.benkeinfosys.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.sdk.game.BKGameAdapter;
import com.daldeto.benkeinfosys.sdk.game.BKGameObject;
import com.daldeto.benkeinfosysyundu.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BKGameDetailActivity extends Activity {

	private JSONArray categoryArray;
	private List<BKGameObject> list;
	private Boolean isThemeBoolean;
	
	private ProgressDialog progressDialog;
    private static final int FAILED = 0;
    private static final int COMPLETED = 1;
    
    /**
     * Static and not final, so every instance shares it; when an intent has no "key" extra,
     * onCreate leaves it as the last instance set it, e.g. still "theme" after a theme was opened.
     */
    private static String TAG_CATEGORY_STRING = "category";
    private static final String TAG_GAME_STRING = "games"; 
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_detail);
		
		TextView titleTextView = (TextView) findViewById(R.id.activity_game_detail_detailTitleTextView);
		titleTextView.setText(getIntent().getStringExtra("title"));
		
		// BKGameThemeActivity sends key "theme" together with a "theme" id; any other key value
		// selects "category".
		if(getIntent().getStringExtra("key")!=null){
			if (getIntent().getStringExtra("key").equals("theme")) {
				TAG_CATEGORY_STRING = "theme";
				isThemeBoolean = true;
			}else {
				TAG_CATEGORY_STRING = "category";
				isThemeBoolean = false;
			}
		}
		
		// Every path dismisses this: here when offline, or in handler on COMPLETED or FAILED.
		// Because it is cancelable, the user can close it while the worker keeps running.
		progressDialog = ProgressDialog.show(BKGameDetailActivity.this, "", "加载中...", true);
		progressDialog.setCancelable(true);
		
		boolean networkState = CheckNet.checkNetWorkInfo(BKGameDetailActivity.this);
		if (!networkState) {
			Toast.makeText(BKGameDetailActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}else {
			initCategoryData();
		}
	}
	
	public void onBackButtonClick(View view) {
		BKGameDetailActivity.this.finish();
	}

	private void initCategoryData() {
		Thread thread = new Thread(){
			@Override
			public void run(){
				list = new ArrayList<BKGameObject>();
				JSONObject paramJsonObject = new JSONObject();
				String categoryString = null; 
				// Boolean.TRUE.equals handles the case where isThemeBoolean was never set because
				// no "key" extra came in; the category id is then read from a "category" extra.
				if (Boolean.TRUE.equals(isThemeBoolean)) {
					categoryString = getIntent().getStringExtra("theme");
				} else {
					categoryString = getIntent().getStringExtra("category");
				}
				try {
					// JSONObject.put with a null value removes the key, so a request without an id
					// posts an empty object and lists every game.
					paramJsonObject.put(TAG_CATEGORY_STRING, categoryString);
				} catch (JSONException e1) {
					e1.printStackTrace(); 
				}
				String url = BKDataUrls.getGameUrlString();
				JSONParser jsonParser = new JSONParser();
				// The request is a POST of paramJsonObject, e.g. {"theme":"3"} when the theme id
				// extra is "3".
				JSONObject jsonObject = jsonParser.getJSONWithPostFromUrl(url,paramJsonObject);
			    try {
			    	// A null response or a missing "games" array throws here; the catch sends FAILED.
			    	categoryArray = jsonObject.getJSONArray(TAG_GAME_STRING);
			        JsonToBeanUtil<BKGameObject> bkJsonToBeanUtil = new JsonToBeanUtil<BKGameObject>();  
			        // Replaces the empty list made at the top of run; if parsing throws, list
			        // stays empty and FAILED is sent.
			        list = bkJsonToBeanUtil.getJSONs(categoryArray.toString(), BKGameObject.class);  
			        Message msg = new Message();
			        msg.what = COMPLETED;
			        handler.sendMessage(msg);
				} catch (Exception e) {
					e.getStackTrace();
					handler.sendEmptyMessage(FAILED);
				}
			}
		};
        thread.start();
	}
	
	/**
	 * Built in a field initializer, so it binds to the looper of the thread constructing the
	 * activity, the main thread, and handleMessage may touch views. Codes other than COMPLETED and
	 * FAILED leave the dialog showing.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){   
	    public void handleMessage(Message msg) {   
	         if (msg.what == COMPLETED) {
	        	 initListViewData();
	        	 progressDialog.dismiss();
	         }else if (msg.what == FAILED) {
				Toast.makeText(BKGameDetailActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
	   }     
	};  
	
	private void initListViewData() {
		ListView detailListView = (ListView) findViewById(R.id.activity_game_detail_detailListView);
		// The adapter receives the list the worker produced, and it is built once for each
		// successful fetch.
		BKGameAdapter bkGameAdapter = new BKGameAdapter(BKGameDetailActivity.this, list);
		detailListView.setAdapter(bkGameAdapter);
		detailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
	}
}
