/*
 * Lists video categories read as JSON and opens a video screen for the one tapped. onCreate sets
 * the layout, shows a cancelable progress dialog, checks the network, and starts a worker thread.
 * The thread parses the categories into list and then posts COMPLETED, or FAILED when no JSON came
 * back; handler then builds the ListView on the main thread and closes the dialog. A tap starts
 * BKVideoActivity with the category label under "category" and closes this screen.
 */
package com.daldeto.benkeinfosys.video;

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
import com.daldeto.benkeinfosys.sdk.video.category.BKCategoryAdapter;
import com.daldeto.benkeinfosys.sdk.video.category.BKCategoryObject;
import com.daldeto.benkeinfosysyundu.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BKVideoCategoryActivity extends Activity {
	private JSONArray categoryArray;
	/**
	 * Key of the JSON array that holds the categories in the response.
	 */
	private static final String TAG_CATEGORY_STRING="categories";
	/**
	 * Set by the worker thread before it posts COMPLETED; read afterwards by the adapter and the
	 * click listener.
	 */
	private List<BKCategoryObject> list;
	private static final int FAILED=0;
	private static final int COMPLETED=1;
	private ProgressDialog progressDialog;

	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==COMPLETED) 
			{
				initListViewData();
				progressDialog.dismiss();
			}
			else if (msg.what==FAILED) 
			{
				// FAILED leaves the dialog up; it is cancelable, so the user can close it.
				Toast.makeText(BKVideoCategoryActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_category);
		progressDialog=ProgressDialog.show(this, "","加载中...", true);
		progressDialog.setCancelable(true);
		boolean networkState=CheckNet.checkNetWorkInfo(this);
		if (!networkState) 
		{
			Toast.makeText(this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}
		else
		{
			initCategoryData();
		}
	}
	
	/**
	 * 返回按钮单击
	 * @param view
	 */
	public void onBackButtonClick(View view)
	{
		finish();
	}
	
	/**
	 * 初始化视频分类数据
	 */
	private void initCategoryData()
	{
		Thread thread=new Thread(){
			@Override
			public void run() {
				// Starts empty and is replaced only when parsing succeeds.
				list=new ArrayList<BKCategoryObject>();
				String url=BKDataUrls.getVideoCategoryUrlString();
				JSONParser jsonParser=new JSONParser();
				JSONObject jsonObject=jsonParser.getJSONFromUrl(url);
				if (jsonObject!=null) 
				{
					try 
					{
						categoryArray=jsonObject.getJSONArray(TAG_CATEGORY_STRING);//获取分类Json数组
						JsonToBeanUtil<BKCategoryObject> jsonToBeanUtil=new JsonToBeanUtil<BKCategoryObject>();
						list=jsonToBeanUtil.getJSONs(categoryArray.toString(), BKCategoryObject.class);//Json数组转分类对象列表
						
						Message msg=new Message();
						msg.what=COMPLETED;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.getStackTrace();
					}
				}
				else
				{
					Message msg=new Message();
					msg.what=FAILED;
					handler.sendMessage(msg);
				}
			}
		};
		thread.start();
	}
	
	private void initListViewData()
	{
		final ListView listView=(ListView)findViewById(R.id.activity_video_category_categoryListView);
		BKCategoryAdapter adapter=new BKCategoryAdapter(this, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent();
				intent.setClass(BKVideoCategoryActivity.this, BKVideoActivity.class);
				// No header rows are added to this ListView, so the tap position indexes list
				// directly.
				intent.putExtra("category", list.get(arg2).getLabel());
				startActivity(intent);
				// Finishing here means going back from the video screen skips this list and
				// returns to the screen that opened it.
				finish();
			}
		});
	}
}
