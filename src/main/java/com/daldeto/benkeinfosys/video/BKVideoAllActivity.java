/*
 * Shows a paged list of videos read as JSON, with pull-to-refresh, load-more, a category button
 * and a tap that opens a detail screen. onActivityCreated opens a progress dialog, checks the
 * network and starts a worker thread for page 1. Worker threads never touch views; they post
 * COMPLETED, FAILED or LOAD_MORE_COMPLETED to handler, which builds or extends the list on the
 * main thread. The list listener and mHandler are set up only in initListViewData, so refresh and
 * load-more can fire only after one COMPLETED. Both then wait 2000 ms on mHandler before fetching.
 */
package com.daldeto.benkeinfosys.video;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.external.XListView.XListView;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.sdk.video.BKVideoAdapter;
import com.daldeto.benkeinfosys.sdk.video.BKVideoObject;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ADTopBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BKVideoAllActivity extends Fragment implements XListView.IXListViewListener {
	private JSONArray videoAllArray;
	/**
	 * Key of the JSON array that holds the video rows in every response, for both the first page
	 * and later pages.
	 */
	private static final String TAG_VIDEO_STRING="shows";
	private List<BKVideoObject> list;
	/**
	 * Written by the load-more thread and read by the handler on LOAD_MORE_COMPLETED, so the
	 * thread must finish assigning it before it posts the message.
	 */
	private List<BKVideoObject> tmpList;
	private static final int FAILED=0;
	private static final int COMPLETED=1;
	private static final int LOAD_MORE_COMPLETED=2;
	private XListView xListView;
	/**
	 * Sort key sent with every page request; nothing shown here changes it.
	 */
	private String orderByString="view-today-count";
	private Handler mHandler;
	private BKVideoAdapter adapter;
	private ProgressDialog progressDialog;
	/**
	 * Last page asked for. onLoadMore increments it before fetching, so from 1 two load-mores
	 * request pages 2 and 3; onRefresh sets it back to 1.
	 */
	private int page=1;
	
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler()
	{
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// A load that ends after the fragment has left the screen has no view to show in.
			if (getView()==null)
			{
				return;
			}
			if (msg.what==COMPLETED) 
			{
				list=(List<BKVideoObject>) msg.obj;
				initListViewData();
				progressDialog.dismiss();
			}
			else if (msg.what==FAILED) 
			{
				// FAILED does not dismiss the dialog; since it is cancelable, the user can close
				// it. A failed refresh or load-more stops its spinner.
				Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				if (xListView!=null)
				{
					onLoad();
				}
			}
			else if (msg.what==LOAD_MORE_COMPLETED) 
			{
				// The new page is appended here on the main thread, then the adapter is told that
				// the list grew.
				list.addAll(tmpList);
				adapter.notifyDataSetChanged();
				onLoad();
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				R.layout.activity_video_all, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ADTopBarView adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText("视频中心");
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adtop.video_all_categoryButton.setVisibility(View.VISIBLE);
		adtop.video_all_categoryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onCategoryButtonClick();
			}
		});
		
		// The last argument makes the dialog indeterminate, a spinner with no progress value.
		progressDialog=ProgressDialog.show(getActivity(), "","加载中...", true);
		progressDialog.setCancelable(true);
		// Without a network the dialog is closed at once and nothing is fetched, so the list view
		// is never set up and refresh and load-more stay unavailable.
		boolean networkState=CheckNet.checkNetWorkInfo(getActivity());
		if (!networkState) 
		{
			Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}
		else
		{
			String url=BKDataUrls.getVideoUrlString("全部", orderByString,page);//获取视频URL
			initVideoAllData(url);
		}
	}
	
	/**
	 * 分类按钮单击
	 */
	public void onCategoryButtonClick()
	{
		Intent intent=new Intent();
		intent.setClass(getActivity(), BKVideoCategoryActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 初始化视频列表
	 * @param url 视频获取的url
	 */
	private void initVideoAllData(final String url)
	{
		// The fetch runs on its own thread because network calls are not allowed on the main
		// thread; results return only through handler messages.
		Thread thread=new Thread(){
			@Override
			public void run() {
				// The rows are read into a list of their own; the handler takes it as list with
				// COMPLETED, so the shown rows and the clicks keep one list until the rebuild.
				List<BKVideoObject> loaded;
				JSONParser jsonParser=new JSONParser();
				JSONObject jsonObject=jsonParser.getJSONFromUrl(url);
				if (jsonObject!=null) 
				{
					try 
					{
						// videoAllArray is shared with loadMoreVideoData and is written from
						// background threads; each loader reads it back right away.
						videoAllArray=jsonObject.getJSONArray(TAG_VIDEO_STRING);//获取视频Json数组
						JsonToBeanUtil<BKVideoObject> jsonToBeanUtil=new JsonToBeanUtil<BKVideoObject>();
						loaded=jsonToBeanUtil.getJSONs(videoAllArray.toString(), BKVideoObject.class);//Json数组转视频对象列表
						
						Message msg=new Message();
						msg.what=COMPLETED;
						msg.obj=loaded;
						handler.sendMessage(msg);
					} catch (Exception e) 
					{
						e.printStackTrace();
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
	
	private void loadMoreVideoData(final int page)
	{
		Thread thread=new Thread()
		{
			@Override
			public void run() {
				tmpList=new ArrayList<BKVideoObject>();
				// Uses the page parameter, which shadows the field, so the thread fetches the
				// value passed in even if the field changes meanwhile.
				String url=BKDataUrls.getVideoUrlString("全部",orderByString,page);
				JSONParser jsonParser=new JSONParser();
				JSONObject jsonObject=jsonParser.getJSONFromUrl(url);
				if (jsonObject!=null) 
				{
					try 
					{
						videoAllArray=jsonObject.getJSONArray(TAG_VIDEO_STRING);//获取视频Json数组
						JsonToBeanUtil<BKVideoObject> jsonToBeanUtil=new JsonToBeanUtil<BKVideoObject>();
						tmpList=jsonToBeanUtil.getJSONs(videoAllArray.toString(), BKVideoObject.class);//Json数组转视频对象列表
						
						Message msg=new Message();
						msg.what=LOAD_MORE_COMPLETED;
						// This message carries no obj; the handler takes the rows from tmpList
						// instead.
						handler.sendMessage(msg);
					} catch (Exception e) 
					{
						e.printStackTrace();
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

	/**
	 * 初始化列表数据
	 */
	private void initListViewData()
	{
		// The list view is found through the host activity, which holds this fragment's inflated
		// layout once the fragment is attached.
		xListView=(XListView)getActivity().findViewById(R.id.activity_video_all_videoListView);
		// A new adapter over the new list, so a refresh replaces the rows rather than adding to
		// them.
		adapter=new BKVideoAdapter(getActivity(), list);
		xListView.setAdapter(adapter);
		xListView.setXListViewListener(BKVideoAllActivity.this);
		// Turns on the pull-up footer that calls onLoadMore.
		xListView.setPullLoadEnable(true);
		
		// Created here, so onRefresh and onLoadMore, which post to it, run only after this method.
		mHandler=new Handler();
		
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent();
				intent.setClass(getActivity(), BKVideoDetailActivity.class);
				Bundle bundle=new Bundle();
				// arg2 counts XListView's header row too, so it is shifted back to index list.
				bundle.putString("videoLink", list.get(arg2 - xListView.getHeaderViewsCount()).getPlay_link());
				bundle.putString("videoName", list.get(arg2 - xListView.getHeaderViewsCount()).getName());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	
	
	//刷新或加载结束设置
	private void onLoad()
	{
		// Both spinners are stopped whichever one was running, so one helper serves refresh,
		// load-more and failure.
		xListView.stopRefresh();
		xListView.stopLoadMore();
		xListView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// Refresh reloads page 1 and resets page, so the next load-more asks for page 2.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				page=1;
				String url=BKDataUrls.getVideoUrlString("全部", orderByString,1);
				initVideoAllData(url);
				// onLoad runs right after the thread starts, so the refresh spinner stops before
				// page 1 arrives; the rows change later, on COMPLETED.
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// The increment happens on the main thread after the delay, and the new value is
				// handed to the thread as a parameter.
				page++;
				loadMoreVideoData(page);
			}
		}, 2000);
	}
}
