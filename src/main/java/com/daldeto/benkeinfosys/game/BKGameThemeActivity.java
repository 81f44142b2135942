/*
 * Fetches the game theme list and shows it; tapping a theme opens BKGameDetailActivity for that
 * theme. onCreate shows a progress dialog and, when online, starts initThemeData. Its worker
 * thread GETs the themes URL, parses the "themes" array into list and messages handler. The
 * handler builds the list view on COMPLETED, shows a toast on FAILED and then dismisses the
 * dialog. onBackButtonClick hands the received "position" back to the caller as "type".
 */
package com.daldeto.benkeinfosys.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.sdk.game.theme.BKGameThemeAdapter;
import com.daldeto.benkeinfosys.sdk.game.theme.BKGameThemeObject;
import com.daldeto.benkeinfosysyundu.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BKGameThemeActivity extends Activity {
	
	private JSONArray themeArray;
	private List<BKGameThemeObject> list;
	
	private ProgressDialog progressDialog;
    private static final int FAILED = 0;
    private static final int COMPLETED = 1;
    
    private static final String TAG_THEME_STRING = "themes"; 
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_theme);
		
		progressDialog = ProgressDialog.show(BKGameThemeActivity.this, "", "加载中...", true);
		progressDialog.setCancelable(true);
		
		boolean networkState = CheckNet.checkNetWorkInfo(BKGameThemeActivity.this);
		if (!networkState) {
			Toast.makeText(BKGameThemeActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}else {
			// initThemeData fetches on a worker thread; the handler dismisses the dialog once the
			// fetch has returned.
			initThemeData();
		}
	}
	
	public void onBackButtonClick(View view) {
		Intent intent = new Intent();
		// A missing "position", or no extras at all, reads as 0.
		intent.putExtra("type", getIntent().getIntExtra("position", 0));
		// Result code 20 is set only by this button; leaving with the system back key finishes
		// without it, so the caller then gets the default canceled result and no "type".
		this.setResult(20,intent);
		BKGameThemeActivity.this.finish();
	}

	private void initThemeData() {
		Thread thread = new Thread(){
			@Override
			public void run(){
				// Starts empty so list is not null even when the fetch fails before parsing.
				list = new ArrayList<BKGameThemeObject>();
				String url = BKDataUrls.getGameThemeUrlString();
				JSONParser jsonParser = new JSONParser();
				// A plain GET with no parameters, unlike the POST the detail screen sends.
				JSONObject jsonFromUrl = jsonParser.getJSONFromUrl(url);
			    try {
			    	// A null response or a missing "themes" array throws here; the user is then told
			    	// through FAILED.
			    	themeArray = jsonFromUrl.getJSONArray(TAG_THEME_STRING);
			        JsonToBeanUtil<BKGameThemeObject> bkJsonToBeanUtil = new JsonToBeanUtil<BKGameThemeObject>();  
			        list = bkJsonToBeanUtil.getJSONs(themeArray.toString(), BKGameThemeObject.class);  
			        Message msg = new Message();
			        msg.what = COMPLETED;
			        // The message is handled on the main thread, where the list view may be touched.
			        handler.sendMessage(msg);
				} catch (Exception e) {
					e.getStackTrace();
					handler.sendEmptyMessage(FAILED);
				}
			}
		};
		thread.start();
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){   
	    public void handleMessage(Message msg) {   
	         if (msg.what == COMPLETED) {
	        	 initThemeView();
	         }else if (msg.what == FAILED) {
				Toast.makeText(BKGameThemeActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
	         }
	         // Runs for any message code, so the dialog closes whether the fetch succeeded or
	         // failed.
	         progressDialog.dismiss();
	   }     
	};  
	
	private void initThemeView() {
		ListView themeListView = (ListView) findViewById(R.id.activity_game_theme_themeListView);
		BKGameThemeAdapter bkGameAdapter = new BKGameThemeAdapter(BKGameThemeActivity.this, list);
		themeListView.setAdapter(bkGameAdapter);
		themeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(BKGameThemeActivity.this, BKGameDetailActivity.class);
				// position indexes list, the same list given to the adapter. The three extras
				// match what BKGameDetailActivity reads: "key" set to "theme" makes it post
				// {"theme": id} with this theme's id.
				intent.putExtra("title", list.get(position).getTitle());
				intent.putExtra("key", "theme");
				intent.putExtra("theme", list.get(position).getTheme_id());
				startActivity(intent);
			}
		});
	}
}
