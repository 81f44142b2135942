/*
 * Shows three pages of apps in a ViewPager: recommended apps in a two-column grid, a ranking list
 * and a category list, switched by a RadioGroup that stays in step with the pager. Each page loads
 * in two steps on worker threads. A DBSTR load fills it first; when the main-thread handler sees
 * that load complete, it drops the result object and starts a CHECKSTR load, whose rows then
 * replace the shown ones. Pull-down and pull-up act on the page chosen by TYPE and fetch with
 * MUSTSTR. Worker threads share result objects and status strings with the handler through plain
 * fields, and report back by message codes.
 */
package com.garrolio.app.view.yunduapp;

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
import com.garrolio.app.view.game.GameViewPagerAdapter;
import com.garrolio.app.view.home.HomeAssortObject;
import com.garrolio.app.view.home.HomeObject;
import com.garrolio.app.view.util.ADTopBarView;
import com.garrolio.app.view.util.DownloadApk;
import com.garrolio.app.view.util.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * A support Fragment, despite its name. It is its own header and footer refresh listener for all
 * three pull views, so each callback dispatches on TYPE rather than on the view passed in.
 */
public class GarrolioAppActivity extends Fragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
	private LayoutInflater myinflater;
	private RadioButton radio_Recommend, radio_Ranking, radio_Classification;
	private ViewPager applicat_viewpager;
	private RadioGroup group_applicat;
	/**
	 * One pull view wraps each page. Its footer is hidden whenever the last loaded list size is
	 * not a multiple of 20.
	 */
	private PullToRefreshView CalssifreshView, ReankingfreshView, RecommendfreshView;
	private ListView list_reanking;
	private ListView grid_calssi;
	private GridView grid_recommend;
	private GameViewPagerAdapter myViewPageradapter;
	private List<View> mListViews;
	private View layout_recommend, layout_ranking, layout_classification;
	private ProgressDialog progressDialog;
	private GarrolioRankingAdapter RKadapter;
	private GarrolioRecommendAdapter Radapter;
	private GarrolioClassAdapter Aadapter;
	/**
	 * The three result objects are replaced by worker threads and read by the handler. A null
	 * value makes the next load start from a new empty list.
	 */
	private HttpResultObject<List<HomeObject>> RpostResults;
	private HttpResultObject<List<HomeObject>> RKpostResults;
	private HttpResultObject<List<HomeAssortObject>> ApostResults;
	/**
	 * These snapshot lists are taken on the main thread when a load completes, and the click
	 * listeners index into them.
	 */
	private List<HomeObject> RList = new ArrayList<HomeObject>();
	private List<HomeObject> RKList = new ArrayList<HomeObject>();
	/**
	 * These are the msg.what codes the handler switches on. The three COMPLETED codes carry the
	 * load mode in msg.obj.
	 */
	private static final int FAILED = 0;
	private static final int RecommendCOMPLETED = 1;
	private static final int ReankingCOMPLETED = 2;
	private static final int ClassificationCOMPLETED = 3;
	private static final int REFRESH = 4;
	private static final int LOADFAIL = 5;
	/**
	 * Holds the index of the selected page (0 recommend, 1 ranking, 2 classification). It is set
	 * only in onPageSelected and starts at 0, matching the first page shown.
	 */
	private int TYPE = 0;
	/**
	 * Written just before each REFRESH message is sent, so the handler reads the time that goes
	 * with that message.
	 */
	private String timeString;
	/**
	 * Each flag stays true until its page's DBSTR load completes in the handler. While it is true,
	 * selecting the page shows a dialog and starts that load again.
	 */
	private Boolean rankBoolean = true;
	private Boolean calssiBoolean = true;
	/**
	 * Set by a worker thread to the server's error text just before LOADFAIL is posted.
	 */
	private String LOADFAILSTR = "";

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Worker threads are never cancelled, so their messages can arrive after the fragment
			// has left its activity; such messages are dropped here.
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case FAILED:
				Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				// FAILED does not say which page failed, so the refresh animations on all pages
				// are ended.
				refreshComplete();

				break;
			case RecommendCOMPLETED:
				// The first completion builds the adapter. Later completions reuse it and also end
				// the pull animations that a refresh started.
				if (Radapter == null) {
					Radapter = new GarrolioRecommendAdapter(getActivity(),
							RpostResults.getResult(new ArrayList<HomeObject>()));
					grid_recommend.setAdapter(Radapter);
				} else {
					Radapter.setData(RpostResults.getResult(new ArrayList<HomeObject>()));
					Radapter.notifyDataSetChanged();
					RecommendfreshView.onHeaderRefreshComplete();
					RecommendfreshView.onFooterRefreshComplete();
				}

				// Here 20 is treated as a full page. For example, 40 rows gives 40 % 20 = 0, so
				// the footer stays and more can be pulled; 35 rows hides it. An empty list also
				// gives 0, so the footer shows.
				if (RpostResults.getResult(new ArrayList<HomeObject>()).size() % 20 != 0) {
					RecommendfreshView.hideFooterView(true);
					RecommendfreshView.mFooterView.setVisibility(View.GONE);
				} else {
					RecommendfreshView.hideFooterView(false);
					RecommendfreshView.mFooterView.setVisibility(View.VISIBLE);
				}
				progressDialog.dismiss();
				// RList is kept as the list shown, which item clicks index.
				RList = RpostResults.getResult(new ArrayList<HomeObject>());

				// cached data is shown; now fetch fresh data from the server
				if (BufferManager.DBSTR.equals(msg.obj)) {
					// Nulling the object makes the CHECKSTR thread start from a new empty list, so
					// server rows replace the DBSTR rows instead of adding to them. RList still
					// points at the old list, so clicks keep working meanwhile.
					RpostResults = null;
					loadRecommendData(0, BufferManager.CHECKSTR);
				}

				// The download callback is set again on every completion, because the adapter may
				// have just been created.
				Radapter.setDownlaodOnClick(new RecdownloadApk());
				break;

			case ReankingCOMPLETED:
				if (RKadapter == null) {
					RKadapter = new GarrolioRankingAdapter(getActivity(),
							RKpostResults.getResult(new ArrayList<HomeObject>()));
					list_reanking.setAdapter(RKadapter);
				} else {
					RKadapter.setData(RKpostResults.getResult(new ArrayList<HomeObject>()));
					RKadapter.notifyDataSetChanged();
					ReankingfreshView.onHeaderRefreshComplete();
					ReankingfreshView.onFooterRefreshComplete();
				}

				if (RKpostResults.getResult(new ArrayList<HomeObject>()).size() % 20 != 0) {
					ReankingfreshView.hideFooterView(true);
					ReankingfreshView.mFooterView.setVisibility(View.GONE);
				} else {
					ReankingfreshView.hideFooterView(false);
					ReankingfreshView.mFooterView.setVisibility(View.VISIBLE);
				}
				progressDialog.dismiss();
				RKList = RKpostResults.getResult(new ArrayList<HomeObject>());
				if (BufferManager.DBSTR.equals(msg.obj)) {
					RKpostResults = null;
					// Clearing the flag keeps later visits to the ranking page from repeating the
					// DBSTR load.
					rankBoolean = false;
					loadRandkingData(1, BufferManager.CHECKSTR);
				}

				RKadapter.setDownlaodOnClick(new RkdownloadApk());
				break;

			// The category page has no click snapshot list and no download callback; only the
			// adapter and the footer are updated.
			case ClassificationCOMPLETED:
				if (Aadapter == null) {
					Aadapter = new GarrolioClassAdapter(getActivity(),
							ApostResults.getResult(new ArrayList<HomeAssortObject>()));
					grid_calssi.setAdapter(Aadapter);
				} else {
					Aadapter.setData(ApostResults.getResult(new ArrayList<HomeAssortObject>()));
					Aadapter.notifyDataSetChanged();
					CalssifreshView.onHeaderRefreshComplete();
					CalssifreshView.onFooterRefreshComplete();
				}

				if (ApostResults.getResult(new ArrayList<HomeAssortObject>()).size() % 20 != 0) {
					CalssifreshView.hideFooterView(true);
					CalssifreshView.mFooterView.setVisibility(View.GONE);
				} else {
					CalssifreshView.hideFooterView(false);
					CalssifreshView.mFooterView.setVisibility(View.VISIBLE);
				}
				progressDialog.dismiss();

				if (BufferManager.DBSTR.equals(msg.obj)) {
					ApostResults = null;
					calssiBoolean = false;
					loadAssortData(2, BufferManager.CHECKSTR);
				}
				break;
			case REFRESH:
				// TYPE is read when the message is handled, so the label goes to the page selected
				// at that moment.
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
			case LOADFAIL:
				// The toast shows the error text the server returned; FAILED, by contrast, means
				// no network was found.
				Toast.makeText(getActivity(), LOADFAILSTR, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				refreshComplete();
				break;
			}
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the layout is inflated here. initView later finds the views through getActivity(),
		// so it must run after this view is attached to the activity.
		return inflater.inflate(R.layout.activity_ydapplication, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ADTopBarView adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText("云度应用");
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adtop.edit_top_search.setVisibility(View.GONE);
		adtop.moreButton.setVisibility(View.GONE);

		// Views must exist before the load starts, because the handler writes into the grid and
		// the pull views.
		initView();
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
		progressDialog.setCancelable(true);
		// Starts the recommend chain: DBSTR, then the handler starts CHECKSTR. Ranking and
		// categories load only when their pages are first selected.
		loadRecommendData(0, BufferManager.DBSTR);
	}

	public void initView() {
		group_applicat = (RadioGroup) getActivity().findViewById(R.id.group_ydapplicat);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.width = UiUtil.getDisplayWidth(getActivity());
		// The bar height keeps a 29:320 ratio to the screen width. On a 720 px wide screen, 720 *
		// 29 / 320 = 65 in integer division.
		layoutParams.height = UiUtil.getDisplayWidth(getActivity()) * 29 / 320;
		group_applicat.setLayoutParams(layoutParams);

		radio_Recommend = (RadioButton) getActivity().findViewById(R.id.yd_radio_Recommend);
		radio_Ranking = (RadioButton) getActivity().findViewById(R.id.yd_radio_Ranking);
		radio_Classification = (RadioButton) getActivity().findViewById(R.id.yd_radio_Classification);

		applicat_viewpager = (ViewPager) getActivity().findViewById(R.id.ydapplicat_viewpager);
		myinflater = LayoutInflater.from(getActivity());

		// The order of insertion sets the page indexes 0, 1 and 2 that the radio cases,
		// onPageSelected and TYPE all rely on.
		mListViews = new ArrayList<View>();
		layout_recommend = myinflater.inflate(R.layout.ydapp_recommend_layout, null);
		layout_ranking = myinflater.inflate(R.layout.ydapp_ranking_layout, null);
		layout_classification = myinflater.inflate(R.layout.ydapp_classification_layout, null);
		mListViews.add(layout_recommend);
		mListViews.add(layout_ranking);
		mListViews.add(layout_classification);

		RecommendfreshView = (PullToRefreshView) layout_recommend.findViewById(R.id.yd_pull_recommend);
		RecommendfreshView.setOnHeaderRefreshListener(this);
		RecommendfreshView.setOnFooterRefreshListener(this);
		grid_recommend = (GridView) layout_recommend.findViewById(R.id.yd_grid_recommend);
		grid_recommend.setNumColumns(2);
		grid_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AppDetailActivity.class);
				// Clicks read from RList, the list shown; the live result list is rebuilt from empty
				// while a reload runs.
				intent.putExtra(AppDetailActivity.MENUID, RList.get(arg2).getId());
				getActivity().startActivity(intent);
			}

		});

		ReankingfreshView = (PullToRefreshView) layout_ranking.findViewById(R.id.yd_pull_reanking);
		ReankingfreshView.setOnHeaderRefreshListener(this);
		ReankingfreshView.setOnFooterRefreshListener(this);
		list_reanking = (ListView) layout_ranking.findViewById(R.id.yd_list_reanking);

		list_reanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AppDetailActivity.class);
				// Reads RKList, the snapshot shown, not the result object a worker thread may be
				// replacing.
				intent.putExtra(AppDetailActivity.MENUID, RKList.get(arg2).getId());

				getActivity().startActivity(intent);
			}
		});

		CalssifreshView = (PullToRefreshView) layout_classification.findViewById(R.id.yd_pull_calssi);
		CalssifreshView.setOnHeaderRefreshListener(this);
		CalssifreshView.setOnFooterRefreshListener(this);
		// The category list gets an adapter in the handler but no item click listener.
		grid_calssi = (ListView) layout_classification.findViewById(R.id.yd_grid_calssi);

		myViewPageradapter = new GameViewPagerAdapter(getActivity(), mListViews);
		applicat_viewpager.setAdapter(myViewPageradapter);
		applicat_viewpager.setCurrentItem(0);
		myViewPageradapter.notifyDataSetChanged();

		// Radio to page is wired here; page to radio is done in onPageSelected, which also covers
		// swipes.
		group_applicat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				switch (checkedId) {
				case R.id.yd_radio_Recommend:
					applicat_viewpager.setCurrentItem(0);
					break;
				case R.id.yd_radio_Ranking:
					applicat_viewpager.setCurrentItem(1);
					break;
				case R.id.yd_radio_Classification:
					applicat_viewpager.setCurrentItem(2);
					break;
				}

			}
		});

		applicat_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Page 0 starts no load here, because the recommend page is loaded from
				// onActivityCreated.
				myViewPageradapter.notifyDataSetChanged();
				switch (arg0) {
				case 0:
					TYPE = 0;
					radio_Recommend.setChecked(true);
					break;

				case 1:
					TYPE = 1;
					radio_Ranking.setChecked(true);
					if (rankBoolean) {
						// The new dialog replaces the field, so the handler's next dismiss closes
						// this one.
						progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
						progressDialog.setCancelable(true);
						loadRandkingData(1, BufferManager.DBSTR);
					}
					break;

				case 2:
					TYPE = 2;
					radio_Classification.setChecked(true);
					if (calssiBoolean) {
						progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
						progressDialog.setCancelable(true);
						loadAssortData(2, BufferManager.DBSTR);
					}
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	/**
	 * Runs on a new worker thread and posts results to the handler, each with the mode of its load.
	 * RpostResults is shared with the UI thread without locking. The new page is appended to the
	 * current list, and the merged list is stored back into the newly returned result object, so
	 * the result object comes from the latest fetch while the list holds every page so far.
	 */
	private void loadRecommendData(final int index, final String HttpTyte) {

		Thread thread = new Thread() {

			@Override
			public void run() {
				if (RpostResults == null) {
					RpostResults = new HttpResultObject<List<HomeObject>>();
					RpostResults.setResult(new ArrayList<HomeObject>());
				}

				// The DBSTR mode checks neither the network nor isConnection. It fetches from the
				// current list size and always posts completion.
				if (HttpTyte.equals(BufferManager.DBSTR)) {

					GarrolioModel myModel = new GarrolioModel(RpostResults.getResult(new ArrayList<HomeObject>()).size(),
							index);
					HttpResultObject<List<HomeObject>> results = myModel.getRecommendFromHttp(HttpTyte);
					List<HomeObject> list = RpostResults.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					RpostResults = results;
					RpostResults.setResult(list);
					handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();

				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {

					// CHECKSTR fetches from offset 0 and posts the last-updated time before the
					// result. On failure it posts LOADFAIL, or FAILED if no network is found.
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						GarrolioModel myModel = new GarrolioModel(0, index);
						HttpResultObject<List<HomeObject>> results = myModel.getRecommendFromHttp(HttpTyte);
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						if (results.isConnection()) {
							List<HomeObject> list = RpostResults.getResult(new ArrayList<HomeObject>());
							list.addAll(results.getResult(new ArrayList<HomeObject>()));
							RpostResults = results;
							RpostResults.setResult(list);
							handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {

					// MUSTSTR requests from the current size plus 20. On a header refresh the list
					// was just cleared, so the offset is 20. The page is added to a copy of the
					// shown list, which the handler puts in the adapter.
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						// Example: after a pull-up with 40 rows shown, the request starts at 40 +
						// 20 = 60.
						GarrolioModel myModel = new GarrolioModel(
								RpostResults.getResult(new ArrayList<HomeObject>()).size() + 20, index);
						HttpResultObject<List<HomeObject>> results = myModel.getRecommendFromHttp(HttpTyte);
						if (results.isConnection()) {
							List<HomeObject> list = new ArrayList<HomeObject>(RpostResults.getResult(new ArrayList<HomeObject>()));
							list.addAll(results.getResult(new ArrayList<HomeObject>()));
							RpostResults = results;
							RpostResults.setResult(list);
							handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				}
			}
		};
		thread.start();
	}

	/**
	 * Follows the same three modes as loadRecommendData, on the ranking data. The handler's
	 * completion for the DBSTR mode also clears rankBoolean.
	 */
	private void loadRandkingData(final int index, final String HttpTyte) {

		Thread thread = new Thread() {

			@Override
			public void run() {
				if (RKpostResults == null) {
					RKpostResults = new HttpResultObject<List<HomeObject>>();
					RKpostResults.setResult(new ArrayList<HomeObject>());
				}

				if (HttpTyte.equals(BufferManager.DBSTR)) {

					GarrolioModel myModel = new GarrolioModel(RKpostResults.getResult(new ArrayList<HomeObject>()).size(),
							index);
					HttpResultObject<List<HomeObject>> results = myModel.getRankingFromHttp(HttpTyte);
					List<HomeObject> list = RKpostResults.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					RKpostResults = results;
					RKpostResults.setResult(list);
					handler.obtainMessage(ReankingCOMPLETED, HttpTyte).sendToTarget();

				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {

					if (CheckNet.checkNetWorkInfo(getActivity())) {
						GarrolioModel myModel = new GarrolioModel(0, index);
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
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}

				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {

					if (CheckNet.checkNetWorkInfo(getActivity())) {
						// With 20 ranking rows shown, a pull-up asks from offset 40. The new rows
						// go into a copy, so RKList is not changed off the main thread.
						GarrolioModel myModel = new GarrolioModel(
								RKpostResults.getResult(new ArrayList<HomeObject>()).size() + 20, index);
						HttpResultObject<List<HomeObject>> results = myModel.getRankingFromHttp(HttpTyte);

						if (results.isConnection()) {
							List<HomeObject> list = new ArrayList<HomeObject>(RKpostResults.getResult(new ArrayList<HomeObject>()));
							list.addAll(results.getResult(new ArrayList<HomeObject>()));
							RKpostResults = results;
							RKpostResults.setResult(list);
							handler.obtainMessage(ReankingCOMPLETED, HttpTyte).sendToTarget();
						} else {

							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}

					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}

				}
			}
		};
		thread.start();
	}

	/**
	 * Follows the same three modes for category objects. The DBSTR completion clears
	 * calssiBoolean; no snapshot list is kept for this page.
	 */
	private void loadAssortData(final int index, final String HttpTyte) {

		Thread thread = new Thread() {

			@Override
			public void run() {
				if (ApostResults == null) {
					ApostResults = new HttpResultObject<List<HomeAssortObject>>();
					ApostResults.setResult(new ArrayList<HomeAssortObject>());
				}

				if (HttpTyte.equals(BufferManager.DBSTR)) {

					GarrolioModel myModel = new GarrolioModel(ApostResults.getResult(new ArrayList<HomeAssortObject>())
							.size(), index);

					HttpResultObject<List<HomeAssortObject>> results = myModel.getAssortFromHttp(HttpTyte);
					List<HomeAssortObject> list = ApostResults.getResult(new ArrayList<HomeAssortObject>());
					list.addAll(results.getResult(new ArrayList<HomeAssortObject>()));
					ApostResults = results;
					ApostResults.setResult(list);
					handler.obtainMessage(ClassificationCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {

					if (CheckNet.checkNetWorkInfo(getActivity())) {
						GarrolioModel myModel = new GarrolioModel(0, index);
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
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}

					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}

				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						GarrolioModel myModel = new GarrolioModel(
								ApostResults.getResult(new ArrayList<HomeAssortObject>()).size() + 20, index);
						HttpResultObject<List<HomeAssortObject>> results = myModel.getAssortFromHttp(HttpTyte);
						if (results.isConnection()) {
							// Copies the current list before appending, as the other two pages do
							// for pull-up loads.
							List<HomeAssortObject> list = new ArrayList<HomeAssortObject>(ApostResults.getResult(new ArrayList<HomeAssortObject>()));
							list.addAll(results.getResult(new ArrayList<HomeAssortObject>()));
							ApostResults = results;
							ApostResults.setResult(list);
							handler.obtainMessage(ClassificationCOMPLETED, HttpTyte).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				}
			}
		};
		thread.start();
	}

	/** A failed load ends the pull-down or pull-up on every page, as a completed one does. */
	private void refreshComplete() {
		// All three views are touched, so initView must have run before any FAILED or LOADFAIL
		// message is handled.
		for (PullToRefreshView pull : new PullToRefreshView[] { RecommendfreshView, ReankingfreshView,
				CalssifreshView }) {
			pull.onHeaderRefreshComplete();
			pull.onFooterRefreshComplete();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The page is chosen by TYPE, not by the view argument, because one listener serves all
		// three pull views.
		switch (TYPE) {
		case 0:
			// A fresh result object with no list set, so the MUSTSTR fetch that follows builds on
			// an emptied list.
			RpostResults = new HttpResultObject<List<HomeObject>>();
			// This model is built only for its time string, which updates the last-updated label
			// before the fetch starts.
			GarrolioModel myModel = new GarrolioModel(0, 0);
			timeString = myModel.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadRecommendData(0, BufferManager.MUSTSTR);
			break;
		case 1:
			RKpostResults = new HttpResultObject<List<HomeObject>>();
			GarrolioModel myModel2 = new GarrolioModel(0, 1);
			timeString = myModel2.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadRandkingData(1, BufferManager.MUSTSTR);
			break;
		case 2:
			ApostResults = new HttpResultObject<List<HomeAssortObject>>();
			GarrolioModel myModel3 = new GarrolioModel(0, 2);
			timeString = myModel3.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadAssortData(2, BufferManager.MUSTSTR);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A pull-up appends a further page to the current page's list using the MUSTSTR mode.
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
	 * Download callback for the recommend grid. It hands the URL and name to DownloadApk with the
	 * current activity.
	 */
	class RecdownloadApk implements GarrolioRecommendAdapter.RecDownloadOnClickInterface {

		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			new DownloadApk(getActivity(), apkurl, apkname).download();
		}

	}

	/**
	 * Same as RecdownloadApk, for the ranking list adapter.
	 */
	class RkdownloadApk implements GarrolioRankingAdapter.RkDownloadOnClickInterface {

		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			new DownloadApk(getActivity(), apkurl, apkname).download();
		}

	}

	@Override
	public void onResume() {

		super.onResume();
		// Umeng pairs onPageStart and onPageEnd by name, so the same string must be used in both.
		MobclickAgent.onPageStart("GarrolioActivity"); // 统计页面
	}

	@Override
	public void onPause() {

		super.onPause();
		// Ends the Umeng page visit opened in onResume, under the same name.
		MobclickAgent.onPageEnd("GarrolioActivity");
	}
}
