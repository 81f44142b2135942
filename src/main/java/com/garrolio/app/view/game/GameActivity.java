/*
 * Builds a games screen with three tabs, recommend, ranking and classification, shown as ViewPager
 * pages that stay in step with a RadioGroup. Each tab's rows come from GameModel on a background
 * thread. The thread merges the rows into that tab's shared HttpResultObject field and posts a
 * message to the main-thread handler. The handler binds or updates the tab's adapter, shows or
 * hides the load-more footer and dismisses the progress dialog. After a first DBSTR load it chains
 * a CHECKSTR load that replaces the rows, while pull gestures start MUSTSTR loads for the tab
 * recorded in TYPE.
 */
package com.garrolio.app.view.game;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosysyundu.R;
import com.umeng.analytics.MobclickAgent;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.detail.AppDetailActivity;
import com.garrolio.app.view.home.HomeAssortObject;
import com.garrolio.app.view.home.HomeObject;
import com.garrolio.app.view.util.ADTopBarView;
import com.garrolio.app.view.util.DownloadApk;
import com.garrolio.app.view.util.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance listens to all three PullToRefreshView widgets, so the header and footer callbacks
 * pick the tab from TYPE and ignore the view passed in.
 */
public class GameActivity extends Fragment implements PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {

	/**
	 * What codes the handler switches on: each COMPLETED message carries its load type string as
	 * msg.obj, FAILED and LOADFAIL carry the PullToRefreshView of the tab that loaded, and REFRESH
	 * carries nothing.
	 */
	private static final int FAILED = 0;
	private static final int RecommendCOMPLETED = 1;
	private static final int ReankingCOMPLETED = 2;
	private static final int ClassificationCOMPLETED = 3;
	private static final int REFRESH = 4;
	private static final int LOADFAIL=5;
	/**
	 * A load thread writes this just before it posts LOADFAIL, and the handler reads it for the
	 * toast text.
	 */
	private String LOADFAILSTR = "";
	
	/**
	 * Only onPageSelected writes this. It decides which tab a pull gesture reloads and which pull
	 * view gets the time label when REFRESH is handled.
	 */
	private int TYPE = 0;//页签类型：0、推荐；1、排行；2、分类
	
	private RadioGroup group_applicat;
	private RadioButton radio_Recommend,radio_Ranking,radio_Classification;

	private ViewPager applicat_viewpager;
	private LayoutInflater myinflater;
	private View layout_recommend, layout_ranking, layout_classification;
	private GameViewPagerAdapter myViewPageradapter;
	private List<View> mListViews;
	
	private PullToRefreshView RecommendfreshView,ReankingfreshView,CalssifreshView;
	
	private GridView grid_recommend;
	private GameRecommendAdapter Radapter;
	/**
	 * The handler reassigns this after every recommend completion, so it always points at the list
	 * the adapter was last given.
	 */
	private List<HomeObject> RList = new ArrayList<HomeObject>();
	/**
	 * Accumulated recommend rows, written by load threads and read by the handler. When it is
	 * null, the next load builds a fresh empty list.
	 */
	private HttpResultObject<List<HomeObject>> RpostResults;
	
	private ListView list_reanking;
	private GameRankingAdapter RKadapter;
	private List<HomeObject> RKList = new ArrayList<HomeObject>();
	private HttpResultObject<List<HomeObject>> RKpostResults;
	/**
	 * True until the first ranking DBSTR completion. While it is true, selecting the ranking page
	 * shows a dialog and starts a DBSTR load.
	 */
	private Boolean rankBoolean = true;
	
	private ListView grid_calssi;
	private GameClassAdapter Aadapter;
	private HttpResultObject<List<HomeAssortObject>> ApostResults;
	/**
	 * Works like rankBoolean, but for the classification page; the classification completion
	 * clears it.
	 */
	private Boolean calssiBoolean = true;
	
	/**
	 * Last-updated text from GameModel.getTime(). It is written on a load thread or in
	 * onHeaderRefresh, and the handler reads it when REFRESH arrives.
	 */
	private String timeString;
	
	/**
	 * Only one dialog reference is kept. Each new show replaces it, and whichever handler case
	 * ends a load dismisses the dialog referenced at that moment.
	 */
	private ProgressDialog progressDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.activity_garrolio_game, container, false);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ADTopBarView adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText("游戏");
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adtop.edit_top_search.setVisibility(View.GONE);
		adtop.moreButton.setVisibility(View.GONE);
		
		// initView must run before the first load, because the handler writes into the grids and
		// pull views that it looks up.
		this.initView();

		// The dialog is shown before the first recommend load so that the load's completion can
		// dismiss it.
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
		progressDialog.setCancelable(true);
		// The recommend page is page 0, which is showing first, so it loads here rather than
		// through onPageSelected.
		loadRecommendData(0,BufferManager.DBSTR);
	}
	
	/**
	 * Looks up the tab bar and pager, inflates the three pages, attaches the pull and click
	 * listeners, and links radio checks with page changes.
	 */
	public void initView(){
		// These lookups go through the host activity, which can find the views because the
		// fragment's layout is attached to it by the time onActivityCreated runs.
		group_applicat = (RadioGroup) getActivity().findViewById(R.id.group_game);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.width = UiUtil.getDisplayWidth(getActivity());
		// The bar height is a fixed ratio of the screen width with integer division. For example,
		// a 720 px wide screen gives 720 * 29 / 320 = 65 px.
		layoutParams.height = UiUtil.getDisplayWidth(getActivity()) * 29 / 320;
		group_applicat.setLayoutParams(layoutParams);

		radio_Recommend = (RadioButton) getActivity().findViewById(R.id.game_radio_Recommend);
		radio_Ranking = (RadioButton) getActivity()
				.findViewById(R.id.game_radio_Ranking);
		radio_Classification = (RadioButton) getActivity().findViewById(
				R.id.game_radio_Classification);

		applicat_viewpager = (ViewPager) getActivity()
				.findViewById(R.id.game_viewpager);

		myinflater = LayoutInflater.from(getActivity());
		mListViews = new ArrayList<View>();

		// The pages are inflated with no parent; GameViewPagerAdapter presumably adds them to the
		// pager itself.
		layout_recommend = myinflater.inflate(
				R.layout.game_recommend_layout, null);
		layout_ranking = myinflater.inflate(
				R.layout.game_ranking_layout, null);
		layout_classification = myinflater.inflate(
				R.layout.game_classification_layout, null);
		
		// This order makes pager index 0, 1 and 2 match the TYPE values that onPageSelected
		// assigns.
		mListViews.add(layout_recommend);
		mListViews.add(layout_ranking);
		mListViews.add(layout_classification);

		//推荐页签
		RecommendfreshView = (PullToRefreshView)layout_recommend.findViewById(R.id.game_pull_recommend);
		RecommendfreshView.setOnHeaderRefreshListener(this);
		RecommendfreshView.setOnFooterRefreshListener(this);
		
		grid_recommend = (GridView) layout_recommend.findViewById(R.id.game_grid_recommend);
		// The recommend page shows its items in a two-column grid.
		grid_recommend.setNumColumns(2);
		grid_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(RpostResults != null){
					Intent intent = new Intent();
					intent.setClass(GameActivity.this.getActivity(), AppDetailActivity.class);
					// Positions are looked up in RList, the list the grid shows, because a running
					// load replaces RpostResults. Clicks are ignored while RpostResults is null.
					intent.putExtra(AppDetailActivity.MENUID, RList.get(arg2).getId());
					GameActivity.this.getActivity().startActivity(intent);
				}	
			}
		});
		
		//排行页签
		ReankingfreshView = (PullToRefreshView)layout_ranking.findViewById(R.id.game_pull_reanking);
		ReankingfreshView.setOnHeaderRefreshListener(this);
		ReankingfreshView.setOnFooterRefreshListener(this);
		
		list_reanking = (ListView)layout_ranking.findViewById(R.id.game_list_reanking);
		// Opens AppDetailActivity with the id of the tapped ranking row.
		list_reanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(GameActivity.this.getActivity(), AppDetailActivity.class);
				// Positions are looked up in RKList, the list the ranking shows.
				intent.putExtra(AppDetailActivity.MENUID, RKList.get(arg2).getId());
				GameActivity.this.getActivity().startActivity(intent);
			}
		});
		
		//分类页签
		CalssifreshView = (PullToRefreshView)layout_classification.findViewById(R.id.game_pull_calssi);
		CalssifreshView.setOnHeaderRefreshListener(this);
		CalssifreshView.setOnFooterRefreshListener(this);
		
		// Only the classification list's views are bound here, and this method sets no item click
		// listener on it.
		grid_calssi = (ListView) layout_classification.findViewById(R.id.game_grid_calssi);
		
		myViewPageradapter = new GameViewPagerAdapter(getActivity(), mListViews);
		applicat_viewpager.setAdapter(myViewPageradapter);
		// The pager starts on the recommend page, which matches the load started in
		// onActivityCreated.
		applicat_viewpager.setCurrentItem(0);
		myViewPageradapter.notifyDataSetChanged();
		
		// A radio check moves the pager, and the page listener below checks the matching radio.
		// Together they keep both widgets in step whichever one the user touches.
		group_applicat
			.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group,
					int checkedId) {

				switch (checkedId) {
				case R.id.game_radio_Recommend:
					applicat_viewpager.setCurrentItem(0);
					break;
				case R.id.game_radio_Ranking:
					applicat_viewpager.setCurrentItem(1);
					break;
				case R.id.game_radio_Classification:
					applicat_viewpager.setCurrentItem(2);
					break;
				default:
					break;
				}

				}
			});

		applicat_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int arg0) {
					// Each page change refreshes the pager adapter before TYPE and the radio are
					// updated.
					myViewPageradapter.notifyDataSetChanged();
					switch (arg0) {
						case 0:
							TYPE = 0;
							radio_Recommend.setChecked(true);
							break;
						case 1:
							TYPE = 1;
							radio_Ranking.setChecked(true);
							// The first time the ranking page is selected, a DBSTR load starts.
							// Its completion clears rankBoolean, so later visits reuse the rows
							// already loaded.
							if(rankBoolean){
								progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
								progressDialog.setCancelable(true);
								loadRandkingData(1, BufferManager.DBSTR);
							}
							break;
						case 2:
							TYPE = 2;
							radio_Classification.setChecked(true);
							// Follows the same first-visit rule, using calssiBoolean and
							// loadAssortData.
							if(calssiBoolean){
								progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
								progressDialog.setCancelable(true);
								loadAssortData(2, BufferManager.DBSTR);
							}
							break;
						default:
							break;
					}
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {}
			});
	}

	//线程加载推荐页信息
	private void loadRecommendData(final int index,final String HttpTyte){
		// All network work runs off the main thread. Every result and error goes back to the UI
		// through handler messages.
		Thread thread = new Thread() {

			public void run() {

				// A null here means either the first load or a reset made by the handler, and
				// onHeaderRefresh leaves empty results. Either way the next load starts from an
				// empty list.
				if(RpostResults == null){
					RpostResults = new HttpResultObject<List<HomeObject>>();
					RpostResults.setResult(new ArrayList<HomeObject>());
				}
				// The DBSTR mode skips the network check and starts at an offset equal to the
				// current row count. On the first load that count is 0.
				if(HttpTyte.equals(BufferManager.DBSTR)){
					GameModel myModel = new GameModel(RpostResults.getResult(new ArrayList<HomeObject>()).size(),index);
					HttpResultObject<List<HomeObject>> results = myModel.getRecommendFromHttp(HttpTyte);

					// The new results object is kept for its other fields, but its rows are
					// swapped for the accumulated list.
					List<HomeObject> list = RpostResults.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					RpostResults = results;
					RpostResults.setResult(list);
					handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();
				}else if(HttpTyte.equals(BufferManager.CHECKSTR)){
					if(CheckNet.checkNetWorkInfo(getActivity())){
						GameModel myModel = new GameModel(0,index);
						HttpResultObject<List<HomeObject>> results = myModel.getRecommendFromHttp(HttpTyte);
						// REFRESH is posted before the connection check, so the time label updates
						// even when the load then fails.
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						if (results.isConnection()) {
							List<HomeObject> list = RpostResults.getResult(new ArrayList<HomeObject>());
							list.addAll(results.getResult(new ArrayList<HomeObject>()));
							RpostResults = results;
							RpostResults.setResult(list);
							handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();
						} else {
							// The error text is stored before the message is sent, so the handler
							// reads the text for this failure.
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL, RecommendfreshView).sendToTarget();
						}
					}else{
						// With no network nothing is fetched. The handler toasts, dismisses the
						// dialog and ends this tab's pull animations.
						handler.obtainMessage(FAILED, RecommendfreshView).sendToTarget();
					}
				}else if(HttpTyte.equals(BufferManager.MUSTSTR)){
					if(CheckNet.checkNetWorkInfo(getActivity())){
						// For a MUSTSTR load the model gets the current item count plus 20. For
						// example, with 40 loaded rows GameModel receives 60. After a header
						// refresh has emptied the results it receives 0 + 20 = 20.
						GameModel myModel = new GameModel(RpostResults.getResult(new ArrayList<HomeObject>()).size()+20,index);
						HttpResultObject<List<HomeObject>> results = myModel.getRecommendFromHttp(HttpTyte);

						if (results.isConnection()) {
							// The rows go into a copy, so the grid's list changes only on the main
							// thread.
							List<HomeObject> list = new ArrayList<HomeObject>(RpostResults.getResult(new ArrayList<HomeObject>()));
							list.addAll(results.getResult(new ArrayList<HomeObject>()));
							RpostResults = results;
							RpostResults.setResult(list);
							handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL, RecommendfreshView).sendToTarget();
						}
					}else{
						handler.obtainMessage(FAILED, RecommendfreshView).sendToTarget();
					}
				}
				
			}
		};
		thread.start();
	}
	
	//线程加载排行页信息
	private void loadRandkingData(final int index,final String HttpTyte){
		// Same three-mode flow as loadRecommendData, with getRankingFromHttp and the ranking
		// fields and pull view.
		Thread thread = new Thread() {

			public void run() {

				if(RKpostResults == null){
					RKpostResults = new HttpResultObject<List<HomeObject>>();
					RKpostResults.setResult(new ArrayList<HomeObject>());
				}
				if(HttpTyte.equals(BufferManager.DBSTR)){
					GameModel myModel = new GameModel(RKpostResults.getResult(new ArrayList<HomeObject>()).size(),index);
					HttpResultObject<List<HomeObject>> results = myModel.getRankingFromHttp(HttpTyte);

					List<HomeObject> list = RKpostResults.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					RKpostResults = results;
					RKpostResults.setResult(list);
					handler.obtainMessage(ReankingCOMPLETED, HttpTyte).sendToTarget();
				}else if(HttpTyte.equals(BufferManager.CHECKSTR)){
					if(CheckNet.checkNetWorkInfo(getActivity())){
						GameModel myModel = new GameModel(0,index);
						HttpResultObject<List<HomeObject>> results = myModel.getRankingFromHttp(HttpTyte);
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						if (results.isConnection()) {
							List<HomeObject> list = RKpostResults.getResult(new ArrayList<HomeObject>());
							list.addAll(results.getResult(new ArrayList<HomeObject>()));
							RKpostResults = results;
							RKpostResults.setResult(list);
							handler.obtainMessage(ReankingCOMPLETED, HttpTyte).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL, ReankingfreshView).sendToTarget();
						}
						
					}else{
						handler.obtainMessage(FAILED, ReankingfreshView).sendToTarget();
					}
				}else if(HttpTyte.equals(BufferManager.MUSTSTR)){
					if(CheckNet.checkNetWorkInfo(getActivity())){
						// Load-more offset example: with 20 ranking rows loaded, GameModel
						// receives 40.
						GameModel myModel = new GameModel(RKpostResults.getResult(new ArrayList<HomeObject>()).size()+20,index);
						HttpResultObject<List<HomeObject>> results = myModel.getRankingFromHttp(HttpTyte);

						if (results.isConnection()) {
							// The merge copies into a new list, so the list the ranking adapter
							// holds is replaced only on the main thread.
							List<HomeObject> list = new ArrayList<HomeObject>(RKpostResults.getResult(new ArrayList<HomeObject>()));
							list.addAll(results.getResult(new ArrayList<HomeObject>()));
							RKpostResults = results;
							RKpostResults.setResult(list);
							handler.obtainMessage(ReankingCOMPLETED, HttpTyte).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL, ReankingfreshView).sendToTarget();
						}
					}else{
						handler.obtainMessage(FAILED, ReankingfreshView).sendToTarget();
					}
				}
				
			}
		};
		thread.start();
	}

	//线程加载分类页信息
	private void loadAssortData(final int index,final String HttpTyte){
			// Same three-mode flow again, with getAssortFromHttp, the HomeAssortObject rows,
			// ApostResults and the classification pull view.
			Thread thread = new Thread() {
				
				public void run() {
					
					if(ApostResults == null){
						ApostResults = new HttpResultObject<List<HomeAssortObject>>();
						ApostResults.setResult(new ArrayList<HomeAssortObject>());
					}
					if(HttpTyte.equals(BufferManager.DBSTR)){
						GameModel myModel = new GameModel(ApostResults.getResult(new ArrayList<HomeAssortObject>()).size(),index);
						HttpResultObject<List<HomeAssortObject>> results = myModel.getAssortFromHttp(HttpTyte);

						List<HomeAssortObject> list = ApostResults.getResult(new ArrayList<HomeAssortObject>());
						list.addAll(results.getResult(new ArrayList<HomeAssortObject>()));
						ApostResults = results;
						ApostResults.setResult(list);
						handler.obtainMessage(ClassificationCOMPLETED, HttpTyte).sendToTarget();
					}else if(HttpTyte.equals(BufferManager.CHECKSTR)){
						if(CheckNet.checkNetWorkInfo(getActivity())){
							GameModel myModel = new GameModel(0,index);
							HttpResultObject<List<HomeAssortObject>> results = myModel.getAssortFromHttp(HttpTyte);
							timeString = myModel.getTime();
							handler.obtainMessage(REFRESH).sendToTarget();
							if (results.isConnection()) {
								List<HomeAssortObject> list = ApostResults.getResult(new ArrayList<HomeAssortObject>());
								list.addAll(results.getResult(new ArrayList<HomeAssortObject>()));
								ApostResults = results;
								ApostResults.setResult(list);
								handler.obtainMessage(ClassificationCOMPLETED, HttpTyte).sendToTarget();
							} else {
								LOADFAILSTR = results.getErrorInfo();
								handler.obtainMessage(LOADFAIL, CalssifreshView).sendToTarget();
							}
						}else{
							handler.obtainMessage(FAILED, CalssifreshView).sendToTarget();
						}
					}else if(HttpTyte.equals(BufferManager.MUSTSTR)){
						if(CheckNet.checkNetWorkInfo(getActivity())){
							// Uses the same count-plus-20 offset as the other tabs. For example, 0
							// rows after a header refresh gives 20.
							GameModel myModel = new GameModel(ApostResults.getResult(new ArrayList<HomeAssortObject>()).size()+20,index);
							HttpResultObject<List<HomeAssortObject>> results = myModel.getAssortFromHttp(HttpTyte);
							
							if (results.isConnection()) {
								List<HomeAssortObject> list = new ArrayList<HomeAssortObject>(ApostResults.getResult(new ArrayList<HomeAssortObject>()));
								list.addAll(results.getResult(new ArrayList<HomeAssortObject>()));
								ApostResults = results;
								ApostResults.setResult(list);
								handler.obtainMessage(ClassificationCOMPLETED, HttpTyte).sendToTarget();
							} else {
								LOADFAILSTR = results.getErrorInfo();
								handler.obtainMessage(LOADFAIL, CalssifreshView).sendToTarget();
							}
						}else{
							handler.obtainMessage(FAILED, CalssifreshView).sendToTarget();
						}
					}
					
				}
			};
			thread.start();
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Runs on the main thread, so only this method touches the adapters, footers and dialog.
		public void handleMessage(Message msg) {
			// A load that ends after the tab was left has no screen to update.
			if (getActivity() == null) return;
			switch (msg.what) {
			case RecommendCOMPLETED:
				// The first completion for a tab creates and attaches its adapter. Later ones push
				// the new list and end the header and footer animations.
				if(Radapter == null){
					Radapter = new GameRecommendAdapter(getActivity(), RpostResults.getResult(new ArrayList<HomeObject>()));
					grid_recommend.setAdapter(Radapter);
				}else{
					Radapter.setData(RpostResults.getResult(new ArrayList<HomeObject>()));
					Radapter.notifyDataSetChanged();
					RecommendfreshView.onHeaderRefreshComplete();
					RecommendfreshView.onFooterRefreshComplete();
				}
				// A page size of 20 is assumed. A row count that isn't a multiple of 20 means the
				// last page was short, so the footer is hidden. For example, 35 rows gives 35 % 20
				// = 15, so the footer is hidden, while 40 rows or 0 rows give 0, so it stays
				// visible.
				if(RpostResults.getResult(new ArrayList<HomeObject>()).size()%20 != 0){
					RecommendfreshView.hideFooterView(true);
					RecommendfreshView.mFooterView.setVisibility(View.GONE);
				}else{
					RecommendfreshView.hideFooterView(false);
					RecommendfreshView.mFooterView.setVisibility(View.VISIBLE);
				}
				progressDialog.dismiss();
				RList = RpostResults.getResult(new ArrayList<HomeObject>());
				// Only a DBSTR load chains a second load. Each completion carries its own load type,
				// so a CHECKSTR or MUSTSTR completion never chains and the chain runs once per tab.
				if(BufferManager.DBSTR.equals(msg.obj)){
					// Nulling the results makes the chained CHECKSTR load start from an empty
					// list, so it replaces the DBSTR rows rather than adding to them.
					RpostResults = null;
					loadRecommendData(0,BufferManager.CHECKSTR);
				}
				// The download callback is set again on every completion, and it starts an APK
				// download through RecdownloadApk.
				Radapter.setDownlaodOnClick(new RecdownloadApk());
				break;
			case ReankingCOMPLETED:
				if(RKadapter == null){
					RKadapter = new GameRankingAdapter(getActivity(), RKpostResults.getResult(new ArrayList<HomeObject>()));
					list_reanking.setAdapter(RKadapter);
				}else{
					RKadapter.setData(RKpostResults.getResult(new ArrayList<HomeObject>()));
					RKadapter.notifyDataSetChanged();
					ReankingfreshView.onHeaderRefreshComplete();
					ReankingfreshView.onFooterRefreshComplete();
				}
				if(RKpostResults.getResult(new ArrayList<HomeObject>()).size()%20 != 0){
					ReankingfreshView.hideFooterView(true);
					ReankingfreshView.mFooterView.setVisibility(View.GONE);
				}else{
					ReankingfreshView.hideFooterView(false);
					ReankingfreshView.mFooterView.setVisibility(View.VISIBLE);
				}
				progressDialog.dismiss();
				// The ranking click listener indexes this list.
				RKList = RKpostResults.getResult(new ArrayList<HomeObject>());
				if(BufferManager.DBSTR.equals(msg.obj)){
					RKpostResults = null;
					// Cleared only after the DBSTR completion, which stops the page listener from
					// starting the first ranking load again.
					rankBoolean = false;
					loadRandkingData(1, BufferManager.CHECKSTR);
				}
				// The ranking adapter gets its own download callback type, with the same behaviour
				// as the recommend one.
				RKadapter.setDownlaodOnClick(new RkdownloadApk());
				break;
			// The classification completion keeps no click list and sets no download callback,
			// unlike the other two tabs.
			case ClassificationCOMPLETED:
				if(Aadapter == null){
					Aadapter = new GameClassAdapter(getActivity(), ApostResults.getResult(new ArrayList<HomeAssortObject>()));
					grid_calssi.setAdapter(Aadapter);
				}else{
					Aadapter.setData(ApostResults.getResult(new ArrayList<HomeAssortObject>()));
					Aadapter.notifyDataSetChanged();
					CalssifreshView.onHeaderRefreshComplete();
					CalssifreshView.onFooterRefreshComplete();
				}
				if(ApostResults.getResult(new ArrayList<HomeAssortObject>()).size()%20 != 0){
					CalssifreshView.hideFooterView(true);
					CalssifreshView.mFooterView.setVisibility(View.GONE);
				}else{
					CalssifreshView.hideFooterView(false);
					CalssifreshView.mFooterView.setVisibility(View.VISIBLE);
				}
				progressDialog.dismiss();
				if(BufferManager.DBSTR.equals(msg.obj)){
					ApostResults = null;
					// The classification tab's first-visit flag is cleared here, as rankBoolean is
					// for ranking.
					calssiBoolean = false;
					loadAssortData(2, BufferManager.CHECKSTR);
				}
				break;
			case REFRESH:
				// The label goes on the pull view of whichever tab is selected when the message is
				// handled, not necessarily the tab whose load posted it.
				switch (TYPE) {
				case 0:
					RecommendfreshView.setLastUpdated(timeString);
					break;
				case 1:
					ReankingfreshView.setLastUpdated(timeString);
					break;
				case 2:
					CalssifreshView.setLastUpdated(timeString);
					break;
				default:
					break;
				}
				break;
			// msg.obj is the pull view of the tab that loaded, so the right header and footer stop
			// even if the user has since changed tabs.
			case FAILED:
				Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				((PullToRefreshView) msg.obj).onHeaderRefreshComplete();
				((PullToRefreshView) msg.obj).onFooterRefreshComplete();
				break;
			// Like FAILED, but the toast shows the server error text saved in LOADFAILSTR.
			case LOADFAIL:
				Toast.makeText(getActivity(), LOADFAILSTR, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				((PullToRefreshView) msg.obj).onHeaderRefreshComplete();
				((PullToRefreshView) msg.obj).onFooterRefreshComplete();
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		switch (TYPE) {
			case 0:
				// Empty results make the refresh replace the list rather than append to it; they are
				// never null, because a running load may still read them. The time label is taken
				// from a throwaway model and shown immediately.
				RpostResults = new HttpResultObject<List<HomeObject>>();
				GameModel RecommendmyModel = new GameModel(0,0);
				timeString = RecommendmyModel.getTime();
				handler.obtainMessage(REFRESH).sendToTarget();
				loadRecommendData(0, BufferManager.MUSTSTR);
				break;
			case 1:
				RKpostResults = new HttpResultObject<List<HomeObject>>();
				GameModel RanklingmyModel = new GameModel(0,1);
				timeString = RanklingmyModel.getTime();
				handler.obtainMessage(REFRESH).sendToTarget();
				loadRandkingData(1, BufferManager.MUSTSTR);
				break;
			case 2:
				ApostResults = new HttpResultObject<List<HomeAssortObject>>();
				GameModel AssortmyModel = new GameModel(0,2);
				timeString = AssortmyModel.getTime();
				handler.obtainMessage(REFRESH).sendToTarget();
				loadAssortData(2, BufferManager.MUSTSTR);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		switch (TYPE) {
		case 0:
			loadRecommendData(0, BufferManager.MUSTSTR);
			break;
		case 1:
			loadRandkingData(1, BufferManager.MUSTSTR);
			break;
		case 2:
			loadAssortData(2, BufferManager.MUSTSTR);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Download callback for the recommend adapter. It builds a DownloadApk for the host activity
	 * with the given URL and name and starts it.
	 */
	class RecdownloadApk implements GameRecommendAdapter.RecDownloadOnClickInterface{
		@Override
		public void downloadOnClick(String apkurl,String apkname) {
			DownloadApk downloadApk = new DownloadApk(getActivity(),apkurl,apkname);
			downloadApk.download();
		}
	}
	
	/**
	 * Download callback for the ranking adapter, with the same body as RecdownloadApk.
	 */
	class RkdownloadApk implements GameRankingAdapter.RkDownloadOnClickInterface{
		@Override
		public void downloadOnClick(String apkurl,String apkname) {
			DownloadApk downloadApk = new DownloadApk(getActivity(),apkurl,apkname);
			downloadApk.download();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Marks the start of this page for MobclickAgent analytics; onPause ends it under the same
		// page name.
		MobclickAgent.onPageStart("GameActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one passed in onResume so that MobclickAgent pairs the
		// start and end.
		MobclickAgent.onPageEnd("GameActivity");
	}
	
}
