/*
 * Shows a four-page home screen in a fragment: a recommended-apps grid, then new, ranking and
 * category lists, each inside a PullToRefreshView, with an ad carousel above and a radio group
 * kept in step with the ViewPager. Each load method starts a new thread that asks HomeModel for
 * rows in one of three BufferManager modes (DBSTR, CHECKSTR, MUSTSTR), merges them into that
 * page's result field and posts a message. The Handler then updates adapters, footers and the
 * progress dialog on the fragment's thread. Startup is a chain of messages: recommend DBSTR, then
 * recommend CHECKSTR, then carousel DBSTR, then carousel CHECKSTR. Worker threads write the result
 * fields, timeString and LOADFAILSTR, and the Handler reads them; TYPE, set when a page is
 * selected, decides which page the refresh gestures and the timestamp apply to.
 */
package com.garrolio.app.view.home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.garrolio.app.serch.SerchActivity;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.detail.AppDetailActivity;
import com.garrolio.app.view.util.ADLog;
import com.garrolio.app.view.util.ADTopBarView;
import com.garrolio.app.view.util.ADUtil;
import com.garrolio.app.view.util.DownloadApk;
import com.garrolio.app.view.util.PullToRefreshView;
import com.garrolio.app.view.viewflow.ADLoopPageData;
import com.garrolio.app.view.viewflow.ADViewFlowTopAdv;
import com.garrolio.app.view.viewflow.Advertising;

import java.util.ArrayList;
import java.util.List;

public class TabHomeActivity extends Fragment implements
		PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {

	/**
	 * Values of msg.what for the handler below. The loader threads post them and handleMessage
	 * switches on them, so they only need to be distinct.
	 */
	private static final int FAILED = 0;
	private static final int RecommendCOMPLETED = 1;
	private static final int ReankingCOMPLETED = 2;
	private static final int NewsCOMPLETED = 3;
	private static final int REFRESH = 4;
	private static final int LOADFAIL = 5;
	private static final int AssortCOMPLETED = 6;
	private static final int ADLOOPCOMPLETED = 7;

	private LayoutInflater inflater;
	private ViewPager homeviewpager_vp;
	private HomePagerAdapter homepagetadapter;
	private ADViewFlowTopAdv loopView;
	private RadioGroup home_rg;
	private RadioButton tj_rb, xp_rb, phb_rb, fl_rb;
	private LinearLayout linear_home_rg;
	/**
	 * rootView is kept across onCreateView calls, so a recreated view returns the same inflated
	 * layout. initView inflates the four page layouts again into these fields.
	 */
	private View rootView, homeRecommendlayout = null,
			homenewproductlayout = null, homechartslayout = null,
			homeassortmentlayout = null;
	private ProgressDialog progressDialog;
	private LinearLayout topLoopView;
	private GridView recommend_gv;
	private ListView newproduct_lv, rangking_lv, assortment_list;
	private PullToRefreshView pull_recommend, pull_newproduct, pull_rangking,
			pull_assortment;
	/**
	 * Last-updated text from HomeModel.getTime(). CHECKSTR loaders and onHeaderRefresh set it, and
	 * the REFRESH message shows it on the page that TYPE names.
	 */
	private String timeString;
	/**
	 * Carousel entries. A DBSTR load appends to this list and a CHECKSTR load empties and refills
	 * it, both from the loader thread. ADLOOPCOMPLETED builds the carousel from it.
	 */
	private List<HomeHeadObj> headList = new ArrayList<HomeHeadObj>();
	private List<View> listviews;

	/**
	 * Each flag stays true until the first DBSTR load of its page completes. While it is true,
	 * selecting the page shows a dialog and starts a DBSTR load. Recommend has no flag because
	 * onActivityCreated loads it.
	 */
	private Boolean rankBoolean = true, newsBoolean = true,
			assortBoolean = true;

	/**
	 * Each adapter is created on the first completion for its page and is later fed with setData.
	 * Because it is a field, it outlives a view recreation and brings the loaded rows to the new
	 * list views.
	 */
	private HomeRecommendAdapter Radapter;
	private HomeNewproductAdapter Nadapter;
	private HomeRangKingAdapter RKadapter;
	private HomeAssortAdapter Aadapter;

	/**
	 * Current merged result for each page. A loader replaces the object with the newest response
	 * but sets its result to the merged list. A null field makes the next load start from a new
	 * empty list.
	 */
	private HttpResultObject<List<HomeObject>> RpostResults;
	private HttpResultObject<List<HomeObject>> NpostResults;
	private HttpResultObject<List<HomeObject>> RKpostResults;
	private HttpResultObject<List<HomeAssortObject>> ApostResults;
	/**
	 * Error text from the last failed response. A loader sets it just before posting LOADFAIL, and
	 * the handler shows it.
	 */
	private String LOADFAILSTR = "";
	/**
	 * Selected page: 0 recommend, 1 new, 2 ranking, 3 category. Only onPageSelected changes it.
	 * The refresh callbacks and the REFRESH message read it.
	 */
	private int TYPE = 0;
	/**
	 * Snapshots of the displayed lists, taken when a load completes. Item clicks use them, because
	 * a header refresh empties the live results object, and a follow-up CHECKSTR load sets it to
	 * null, and each rebuilds it from empty while the old rows are still shown.
	 */
	private List<HomeObject> RList = new ArrayList<HomeObject>();
	private List<HomeObject> NList = new ArrayList<HomeObject>();
	private List<HomeObject> RKList = new ArrayList<HomeObject>();
	private ADTopBarView adTopBarView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_home, null);
		}
		ADLog.e("onStart", "home");
		// A View can have only one parent. The cached rootView may still be attached to the
		// container of the previous view, so it is removed there before it is returned to be added
		// again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Shows the search field, its background and the search and menu buttons in the top bar.
		// The more button is hidden further down.
		adTopBarView = new ADTopBarView(getActivity());
		adTopBarView.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adTopBarView.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adTopBarView.edit_top_search.setVisibility(View.VISIBLE);
		adTopBarView.btn_top_search.setVisibility(View.VISIBLE);
		adTopBarView.top_relat_serchbg.setVisibility(View.VISIBLE);
		adTopBarView.btn_top_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// If ADUtil.isNull reports the trimmed text, only a toast is shown. Otherwise the
				// untrimmed text goes to SerchActivity under SerchActivity.KEY, so leading and
				// trailing spaces are passed along.
				if (ADUtil.isNull(adTopBarView.edit_top_search.getText()
						.toString().trim())) {
					Toast.makeText(getActivity(), "搜索条件不能为空",
							Toast.LENGTH_SHORT).show();
				} else {

					Intent intent = new Intent();
					intent.setClass(getActivity(), SerchActivity.class);
					intent.putExtra(SerchActivity.KEY,
							adTopBarView.edit_top_search.getText().toString());
					getActivity().startActivity(intent);

				}
			}
		});

		adTopBarView.btn_top_search.setVisibility(View.VISIBLE);
		adTopBarView.moreButton.setVisibility(View.GONE);

		// initView must run before the first load, because the handler writes to the grid, the
		// lists and the pull views that initView looks up.
		initView();
		// The handler dismisses this dialog on a completion, FAILED or LOADFAIL message. Because
		// it is cancelable, back closes it while the load continues.
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
		progressDialog.setCancelable(true);
		// Starts the chain: recommend DBSTR, then recommend CHECKSTR, then ad carousel DBSTR, then
		// ad carousel CHECKSTR. Each step is started from the handler when the previous one
		// completes. A recreated view starts it from an empty list too.
		RpostResults = null;
		loadRecommendData(0, BufferManager.DBSTR);
	}

	@SuppressLint("NewApi")
	private void initView() {
		// These views are looked up in the activity's view tree, not in rootView. So this needs
		// the fragment's layout to be attached to the activity when initView runs.
		topLoopView = (LinearLayout) getActivity().findViewById(
				R.id.home_top_bar);
		linear_home_rg = (LinearLayout) getActivity().findViewById(
				R.id.linear_home_rg);
		home_rg = (RadioGroup) getActivity().findViewById(R.id.home_rg);
		// Sizes scale from the display width W on a 320-wide design, and integer division drops
		// the fraction. For W = 720 the tab bar is 720 by 720*35/320 = 78 px, with padding 18 on
		// the left and 7 on top. The radio group is 720*304/320 = 684 by 65.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2.width = UiUtil.getDisplayWidth(getActivity());
		layoutParams2.height = UiUtil.getDisplayWidth(getActivity()) * 35 / 320;
		linear_home_rg.setLayoutParams(layoutParams2);
		linear_home_rg.setPadding(UiUtil.getDisplayWidth(getActivity()) / 40,
				UiUtil.getDisplayWidth(getActivity()) / 100, 0, 0);
		layoutParams.width = UiUtil.getDisplayWidth(getActivity()) * 304 / 320;
		layoutParams.height = UiUtil.getDisplayWidth(getActivity()) * 29 / 320;
		home_rg.setLayoutParams(layoutParams);

		tj_rb = (RadioButton) getActivity().findViewById(R.id.tj_rb);
		xp_rb = (RadioButton) getActivity().findViewById(R.id.xp_rb);
		phb_rb = (RadioButton) getActivity().findViewById(R.id.phb_rb);
		fl_rb = (RadioButton) getActivity().findViewById(R.id.fl_rb);

		// Each of the four buttons takes a quarter of the screen width, for example 180 px when W
		// = 720.
		tj_rb.setWidth(UiUtil.getDisplayWidth(getActivity()) / 4);
		xp_rb.setWidth(UiUtil.getDisplayWidth(getActivity()) / 4);
		phb_rb.setWidth(UiUtil.getDisplayWidth(getActivity()) / 4);
		fl_rb.setWidth(UiUtil.getDisplayWidth(getActivity()) / 4);

		// The list order fixes the page numbers: 0 recommend, 1 new, 2 ranking, 3 category. The
		// same numbers are used by TYPE, the radio handler and the index argument of the loaders.
		listviews = new ArrayList<View>();
		inflater = LayoutInflater.from(getActivity());
		homeRecommendlayout = inflater
				.inflate(R.layout.homerecommendlayout, null);
		homenewproductlayout = inflater.inflate(R.layout.homenewproductlayout,
				null);
		homechartslayout = inflater.inflate(R.layout.homechartslayout, null);
		homeassortmentlayout = inflater.inflate(R.layout.homeassortmentlayout,
				null);
		listviews.add(homeRecommendlayout);
		listviews.add(homenewproductlayout);
		listviews.add(homechartslayout);
		listviews.add(homeassortmentlayout);

		pull_recommend = (PullToRefreshView) homeRecommendlayout
				.findViewById(R.id.pull_recommend);
		// This fragment handles both gestures for all four pages. onHeaderRefresh and
		// onFooterRefresh route by TYPE, not by the view they receive.
		pull_recommend.setOnHeaderRefreshListener(this);
		pull_recommend.setOnFooterRefreshListener(this);
		recommend_gv = (GridView) homeRecommendlayout
				.findViewById(R.id.recommend_gv);
		// The recommend page is a two-column grid. The item position indexes RList the same way it
		// would in a single-column list.
		recommend_gv.setNumColumns(2);
		// A recreated view inflates new lists; each takes the adapter, if any, that holds the rows
		// loaded so far.
		recommend_gv.setAdapter(Radapter);
		recommend_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AppDetailActivity.class);
				// arg2 is the tapped position. It is used directly as an index, so the list read
				// here is the one the adapter is currently showing.
				intent.putExtra(AppDetailActivity.MENUID, RList.get(arg2).getId());
				getActivity().startActivity(intent);
			}
		});

		pull_newproduct = (PullToRefreshView) homenewproductlayout
				.findViewById(R.id.pull_newproduct);
		pull_newproduct.setOnHeaderRefreshListener(this);
		pull_newproduct.setOnFooterRefreshListener(this);
		newproduct_lv = (ListView) homenewproductlayout
				.findViewById(R.id.newproduct_lv);
		newproduct_lv.setAdapter(Nadapter);
		newproduct_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AppDetailActivity.class);
				intent.putExtra(AppDetailActivity.MENUID, NList.get(arg2).getId());
				getActivity().startActivity(intent);
			}
		});

		pull_rangking = (PullToRefreshView) homechartslayout
				.findViewById(R.id.pull_rangking);
		pull_rangking.setOnHeaderRefreshListener(this);
		pull_rangking.setOnFooterRefreshListener(this);
		rangking_lv = (ListView) homechartslayout.findViewById(R.id.rangking_lv);
		rangking_lv.setAdapter(RKadapter);
		rangking_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AppDetailActivity.class);
				intent.putExtra(AppDetailActivity.MENUID, RKList.get(arg2).getId());
				getActivity().startActivity(intent);
			}
		});

		pull_assortment = (PullToRefreshView) homeassortmentlayout
				.findViewById(R.id.pull_assortment);
		pull_assortment.setOnHeaderRefreshListener(this);
		pull_assortment.setOnFooterRefreshListener(this);
		assortment_list = (ListView) homeassortmentlayout
				.findViewById(R.id.assortment_list);
		assortment_list.setAdapter(Aadapter);

		homeviewpager_vp = (ViewPager) getActivity().findViewById(
				R.id.homeviewpager_vp);
		// The pager adapter gets the four page views. notifyDataSetChanged is called again on
		// every page selection.
		homepagetadapter = new HomePagerAdapter(listviews);
		homeviewpager_vp.setAdapter(homepagetadapter);
		homeviewpager_vp.setCurrentItem(0);
		homepagetadapter.notifyDataSetChanged();
		homeviewpager_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				homepagetadapter.notifyDataSetChanged();
				// Recolors the buttons so that only the selected one is white, then checks it.
				// Checking fires the radio listener below, which asks the pager for the page it
				// already shows. Pages 1 to 3 start their first DBSTR load here while their flag
				// is still true.
				switch (arg0) {
				case 0:
					TYPE = 0;
					tj_rb.setChecked(true);
					tj_rb.setTextColor(Color.WHITE);
					xp_rb.setTextColor(getResources().getColor(R.color.blue3));
					phb_rb.setTextColor(getResources().getColor(R.color.blue3));
					fl_rb.setTextColor(getResources().getColor(R.color.blue3));
					break;
				case 1:
					TYPE = 1;
					xp_rb.setChecked(true);
					tj_rb.setTextColor(getResources().getColor(R.color.blue3));
					xp_rb.setTextColor(Color.WHITE);
					phb_rb.setTextColor(getResources().getColor(R.color.blue3));
					fl_rb.setTextColor(getResources().getColor(R.color.blue3));
					if (newsBoolean) {
						// A new dialog replaces the one in the field. The handler dismisses
						// whichever dialog the field holds when the load finishes.
						progressDialog = ProgressDialog.show(getActivity(), "",
								"加载中...", true);
						progressDialog.setCancelable(true);
						loadNewsData(1, BufferManager.DBSTR);
					}
					break;
				case 2:
					TYPE = 2;
					phb_rb.setChecked(true);
					tj_rb.setTextColor(getResources().getColor(R.color.blue3));
					xp_rb.setTextColor(getResources().getColor(R.color.blue3));
					phb_rb.setTextColor(Color.WHITE);
					fl_rb.setTextColor(getResources().getColor(R.color.blue3));
					if (rankBoolean) {
						progressDialog = ProgressDialog.show(getActivity(), "",
								"加载中...", true);
						progressDialog.setCancelable(true);
						loadRandkingData(2, BufferManager.DBSTR);
					}
					break;
				case 3:
					TYPE = 3;
					fl_rb.setChecked(true);
					tj_rb.setTextColor(getResources().getColor(R.color.blue3));
					xp_rb.setTextColor(getResources().getColor(R.color.blue3));
					phb_rb.setTextColor(getResources().getColor(R.color.blue3));
					fl_rb.setTextColor(Color.WHITE);
					if (assortBoolean) {
						progressDialog = ProgressDialog.show(getActivity(), "",
								"加载中...", true);
						progressDialog.setCancelable(true);
						loadAssortData(3, BufferManager.DBSTR);
					}
					break;
				default:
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

		// A tap moves the pager, and the pager then runs onPageSelected. TYPE, the colors and the
		// first loads are set there, so swipes and taps take the same path.
		home_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch (arg1) {
				case R.id.tj_rb:
					homeviewpager_vp.setCurrentItem(0);
					break;
				case R.id.xp_rb:
					homeviewpager_vp.setCurrentItem(1);
					break;
				case R.id.phb_rb:
					homeviewpager_vp.setCurrentItem(2);
					break;
				case R.id.fl_rb:
					homeviewpager_vp.setCurrentItem(3);
					break;
				default:
					break;
				}
			}
		});
	}

	// 推荐
	private void loadRecommendData(final int index, final String HttpTyte) {

		// The HomeModel call runs on a new thread. Views are touched only after the result comes
		// back through a handler message.
		final Thread thread = new Thread() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				// After a completed DBSTR load the field is null, after a header refresh it is empty.
				// Either way the next load does not append to stale items.
				if (RpostResults == null) {
					RpostResults = new HttpResultObject<List<HomeObject>>();
					RpostResults.setResult(new ArrayList<HomeObject>());
				}
				// DBSTR: the first HomeModel argument is the current row count, and the rows are
				// appended in place to the existing list. No network check is made in this mode.
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					HomeModel myModel = new HomeModel(RpostResults.getResult(
							new ArrayList<HomeObject>()).size(), index);
					HttpResultObject<List<HomeObject>> results = myModel
							.getRecommendFromHttp(HttpTyte);
					List<HomeObject> list = RpostResults.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					// The newest response object is kept, so isConnection and getErrorInfo
					// describe the latest call. Its result is swapped for the merged list.
					RpostResults = results;
					RpostResults.setResult(list);
					handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
					// CHECKSTR runs only when CheckNet reports a connection; otherwise FAILED is
					// posted. The first HomeModel argument is 0.
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(0, index);
						HttpResultObject<List<HomeObject>> results = myModel
								.getRecommendFromHttp(HttpTyte);
						// The time is read and REFRESH is posted before the response is checked,
						// so the label updates even when the load then fails.
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						// On success the rows are appended in place to the list in RpostResults.
						// The handler set the field to null before starting this load, so that
						// list starts empty and the network rows replace the DBSTR rows instead of
						// following them.
						if (results.isConnection()) {
							List<HomeObject> list = RpostResults
									.getResult(new ArrayList<HomeObject>());
							list.addAll(results
									.getResult(new ArrayList<HomeObject>()));
							RpostResults = results;
							RpostResults.setResult(list);
							handler.obtainMessage(RecommendCOMPLETED, HttpTyte)
									.sendToTarget();
						} else {
							// LOADFAILSTR is set before the message is sent, so the handler shows
							// this error.
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						// A MUSTSTR load passes the current item count plus 20. After a header
						// refresh the count is 0, so the value passed is 20. The items are added to
						// a copy of the shown list, which the handler puts in the adapter.
						HomeModel myModel = new HomeModel(RpostResults
								.getResult(new ArrayList<HomeObject>()).size()
								+ 20, index);
						// Example: with 20 rows shown, HomeModel gets 40, and on success the new
						// rows follow the 20 in the copied list.
						HttpResultObject<List<HomeObject>> results = myModel
								.getRecommendFromHttp(HttpTyte);
						if (results.isConnection()) {
							List<HomeObject> list = new ArrayList<HomeObject>(RpostResults
									.getResult(new ArrayList<HomeObject>()));
							list.addAll(results
									.getResult(new ArrayList<HomeObject>()));
							RpostResults = results;
							RpostResults.setResult(list);
							handler.obtainMessage(RecommendCOMPLETED, HttpTyte)
									.sendToTarget();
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

	// 最新
	private void loadNewsData(final int index, final String HttpTyte) {

		// Same three modes as loadRecommendData, for the new-products page with index 1.
		// NewsCOMPLETED starts its CHECKSTR step, and that chain stops after the CHECKSTR
		// completion.
		final Thread thread = new Thread() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				// A null field makes this load start from a new empty list. The handler sets the
				// field to null after the DBSTR step.
				if (NpostResults == null) {
					NpostResults = new HttpResultObject<List<HomeObject>>();
					NpostResults.setResult(new ArrayList<HomeObject>());
				}
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					HomeModel myModel = new HomeModel(NpostResults.getResult(
							new ArrayList<HomeObject>()).size(), index);
					HttpResultObject<List<HomeObject>> results = myModel
							.getNewsFromHttp(HttpTyte);
					List<HomeObject> list = NpostResults.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					NpostResults = results;
					NpostResults.setResult(list);
					handler.obtainMessage(NewsCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(0, index);
						HttpResultObject<List<HomeObject>> results = myModel
								.getNewsFromHttp(HttpTyte);
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						if (results.isConnection()) {
							List<HomeObject> list = NpostResults
									.getResult(new ArrayList<HomeObject>());
							list.addAll(results
									.getResult(new ArrayList<HomeObject>()));
							NpostResults = results;
							NpostResults.setResult(list);
							handler.obtainMessage(NewsCOMPLETED, HttpTyte).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(NpostResults
								.getResult(new ArrayList<HomeObject>()).size()
								+ 20, index);
						HttpResultObject<List<HomeObject>> results = myModel
								.getNewsFromHttp(HttpTyte);
						if (results.isConnection()) {
							List<HomeObject> list = new ArrayList<HomeObject>(NpostResults
									.getResult(new ArrayList<HomeObject>()));
							list.addAll(results
									.getResult(new ArrayList<HomeObject>()));
							NpostResults = results;
							NpostResults.setResult(list);
							handler.obtainMessage(NewsCOMPLETED, HttpTyte).sendToTarget();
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

	// 排行
	private void loadRandkingData(final int index, final String HttpTyte) {

		// Same flow for the ranking page with index 2. ReankingCOMPLETED starts its CHECKSTR step.
		final Thread thread = new Thread() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				if (RKpostResults == null) {
					RKpostResults = new HttpResultObject<List<HomeObject>>();

					RKpostResults.setResult(new ArrayList<HomeObject>());
				}
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					HomeModel myModel = new HomeModel(
							RKpostResults.getResult(new ArrayList<HomeObject>())
									.size(), index);
					HttpResultObject<List<HomeObject>> results = myModel
							.getRankingFromHttp(HttpTyte);
					List<HomeObject> list = RKpostResults.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					RKpostResults = results;
					RKpostResults.setResult(list);
					handler.obtainMessage(ReankingCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(0, index);
						HttpResultObject<List<HomeObject>> results = myModel
								.getRankingFromHttp(HttpTyte);
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						if (results.isConnection()) {
							List<HomeObject> list = RKpostResults
									.getResult(new ArrayList<HomeObject>());
							list.addAll(results
									.getResult(new ArrayList<HomeObject>()));
							RKpostResults = results;
							RKpostResults.setResult(list);
							handler.obtainMessage(ReankingCOMPLETED, HttpTyte)
									.sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(RKpostResults
								.getResult(new ArrayList<HomeObject>()).size()
								+ 20, index);
						HttpResultObject<List<HomeObject>> results = myModel
								.getRankingFromHttp(HttpTyte);
						if (results.isConnection()) {
							List<HomeObject> list = new ArrayList<HomeObject>(RKpostResults
									.getResult(new ArrayList<HomeObject>()));
							list.addAll(results
									.getResult(new ArrayList<HomeObject>()));
							RKpostResults = results;
							RKpostResults.setResult(list);
							handler.obtainMessage(ReankingCOMPLETED, HttpTyte)
									.sendToTarget();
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

	// 分类
	private void loadAssortData(final int index, final String HttpTyte) {

		// Same flow for the category page with index 3, with HomeAssortObject rows instead of
		// HomeObject rows.
		final Thread thread = new Thread() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				if (ApostResults == null) {
					ApostResults = new HttpResultObject<List<HomeAssortObject>>();
					ApostResults.setResult(new ArrayList<HomeAssortObject>());
				}
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					HomeModel myModel = new HomeModel(
							ApostResults.getResult(new ArrayList<HomeAssortObject>())
									.size(), index);
					HttpResultObject<List<HomeAssortObject>> results = myModel
							.getAssortFromHttp(HttpTyte);
					List<HomeAssortObject> list = ApostResults.getResult(new ArrayList<HomeAssortObject>());
					list.addAll(results.getResult(new ArrayList<HomeAssortObject>()));
					ApostResults = results;
					ApostResults.setResult(list);
					handler.obtainMessage(AssortCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(0, index);
						HttpResultObject<List<HomeAssortObject>> results = myModel
								.getAssortFromHttp(HttpTyte);
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						if (results.isConnection()) {
							List<HomeAssortObject> list = ApostResults
									.getResult(new ArrayList<HomeAssortObject>());
							list.addAll(results
									.getResult(new ArrayList<HomeAssortObject>()));
							ApostResults = results;
							ApostResults.setResult(list);
							handler.obtainMessage(AssortCOMPLETED, HttpTyte)
									.sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(ApostResults
								.getResult(new ArrayList<HomeAssortObject>()).size()
								+ 20, index);
						HttpResultObject<List<HomeAssortObject>> results = myModel
								.getAssortFromHttp(HttpTyte);
						if (results.isConnection()) {
							List<HomeAssortObject> list = new ArrayList<HomeAssortObject>(ApostResults
									.getResult(new ArrayList<HomeAssortObject>()));
							list.addAll(results
									.getResult(new ArrayList<HomeAssortObject>()));
							ApostResults = results;
							ApostResults.setResult(list);
							handler.obtainMessage(AssortCOMPLETED, HttpTyte)
									.sendToTarget();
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

	// 轮播广告
	private void loadAdLoopData(final int index, final String HttpTyte) {

		// Loads carousel entries with a first HomeModel argument of 0 and index 4. DBSTR appends
		// to headList without a network check. CHECKSTR runs only with a connection and posts
		// nothing when there is none, which ends the chain.
		final Thread thread = new Thread() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					HomeModel myModel = new HomeModel(0, index);
					HttpResultObject<List<HomeHeadObj>> results = myModel
							.getADLoopFromHttp(HttpTyte);
					headList.addAll(results
							.getResult(new ArrayList<HomeHeadObj>()));
					handler.obtainMessage(ADLOOPCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
					if (CheckNet.checkNetWorkInfo(getActivity())) {
						HomeModel myModel = new HomeModel(0, index);
						HttpResultObject<List<HomeHeadObj>> resultObject = myModel
								.getADLoopFromHttp(HttpTyte);
						if (resultObject.isConnection()) {
							// Removing all of headList from itself empties it, so the fresh
							// response replaces the earlier entries instead of being added to
							// them.
							headList.removeAll(headList);
							headList.addAll(resultObject
									.getResult(new ArrayList<HomeHeadObj>()));
							handler.obtainMessage(ADLOOPCOMPLETED, HttpTyte)
									.sendToTarget();
						} else {
							LOADFAILSTR = resultObject.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					}
				}
			}
		};
		thread.start();
	}

	/**
	 * The Handler is built as a field without a Looper, so it handles messages on the thread that
	 * creates the fragment. All view updates in this class happen here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Messages can arrive after the fragment is detached. With no activity they are
			// dropped, because toasts and adapters need a Context.
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			// FAILED means CheckNet found no connection. The dialog is dismissed and the
			// animations on all four pull views are ended.
			case FAILED:
				Toast.makeText(getActivity(), "网络不给力，请检查网络链接",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				refreshComplete();
				break;

			case RecommendCOMPLETED:
				// The first completion builds the adapter and sets it on the grid. Later
				// completions replace its data and end both pull animations.
				if (Radapter == null) {
					Radapter = new HomeRecommendAdapter(getActivity(),
							RpostResults
									.getResult(new ArrayList<HomeObject>()));
					recommend_gv.setAdapter(Radapter);
				} else {
					Radapter.setData(RpostResults
							.getResult(new ArrayList<HomeObject>()));
					Radapter.notifyDataSetChanged();
					pull_recommend.onHeaderRefreshComplete();
					pull_recommend.onFooterRefreshComplete();
				}
				// A full batch is taken to be 20 rows. With 40 rows the footer stays so that more
				// can be loaded; with 37 it is hidden. An empty list gives 0 % 20 = 0, so the
				// footer stays.
				if (RpostResults.getResult(new ArrayList<HomeObject>()).size()
						% 20 != 0) {
					pull_recommend.hideFooterView(true);
					pull_recommend.mFooterView
							.setVisibility(android.view.View.GONE);
				} else {
					pull_recommend.hideFooterView(false);
					pull_recommend.mFooterView
							.setVisibility(android.view.View.VISIBLE);
				}
				progressDialog.dismiss();
				// The snapshot for item clicks is taken before the field is set to null below.
				RList = RpostResults.getResult(new ArrayList<HomeObject>());
				// The DBSTR rows are shown first, then RpostResults is set to null so that the
				// CHECKSTR load builds a fresh list from the network. The CHECKSTR completion
				// starts the carousel; a MUSTSTR completion starts nothing more.
				if (BufferManager.DBSTR.equals(msg.obj)) {
					RpostResults = null;
					loadRecommendData(0, BufferManager.CHECKSTR);
				}
				if (BufferManager.CHECKSTR.equals(msg.obj)) {
					loadAdLoopData(4, BufferManager.DBSTR);
				}
				// A new listener is set on each completion. The adapter starts downloads through
				// it.
				Radapter.setDownlaodOnClick(new RecdownloadApk());
				break;

			case ReankingCOMPLETED:
				if (RKadapter == null) {
					RKadapter = new HomeRangKingAdapter(getActivity(),
							RKpostResults
									.getResult(new ArrayList<HomeObject>()));
					rangking_lv.setAdapter(RKadapter);
				} else {
					RKadapter.setData(RKpostResults
							.getResult(new ArrayList<HomeObject>()));
					RKadapter.notifyDataSetChanged();
					pull_rangking.onHeaderRefreshComplete();
					pull_rangking.onFooterRefreshComplete();
				}
				if (RKpostResults.getResult(new ArrayList<HomeObject>()).size()
						% 20 != 0) {
					pull_rangking.hideFooterView(true);
					pull_rangking.mFooterView
							.setVisibility(android.view.View.GONE);
				} else {
					pull_rangking.hideFooterView(false);
					pull_rangking.mFooterView
							.setVisibility(android.view.View.VISIBLE);
				}
				progressDialog.dismiss();
				RKList = RKpostResults.getResult(new ArrayList<HomeObject>());
				// Same DBSTR-then-CHECKSTR step as for recommend. Clearing rankBoolean keeps
				// onPageSelected from starting another first load.
				if (BufferManager.DBSTR.equals(msg.obj)) {
					RKpostResults = null;
					rankBoolean = false;
					loadRandkingData(2, BufferManager.CHECKSTR);
				}
				RKadapter.setDownlaodOnClick(new RkdownloadApk());
				break;

			case NewsCOMPLETED:
				if (Nadapter == null) {
					Nadapter = new HomeNewproductAdapter(getActivity(),
							NpostResults
									.getResult(new ArrayList<HomeObject>()));
					newproduct_lv.setAdapter(Nadapter);
				} else {
					Nadapter.setData(NpostResults
							.getResult(new ArrayList<HomeObject>()));
					Nadapter.notifyDataSetChanged();
					pull_newproduct.onHeaderRefreshComplete();
					pull_newproduct.onFooterRefreshComplete();
				}
				if (NpostResults.getResult(new ArrayList<HomeObject>()).size()
						% 20 != 0) {
					pull_newproduct.hideFooterView(true);
					pull_newproduct.mFooterView
							.setVisibility(android.view.View.GONE);
				} else {
					pull_newproduct.hideFooterView(false);
					pull_newproduct.mFooterView
							.setVisibility(android.view.View.VISIBLE);
				}
				progressDialog.dismiss();
				NList = NpostResults.getResult(new ArrayList<HomeObject>());
				// Same step for the new-products page, with NList as its click snapshot.
				if (BufferManager.DBSTR.equals(msg.obj)) {
					NpostResults = null;
					newsBoolean = false;
					loadNewsData(1, BufferManager.CHECKSTR);
				}
				Nadapter.setDownlaodOnClick(new NewsdownloadApk());
				break;

			case AssortCOMPLETED:
				if (Aadapter == null) {
					Aadapter = new HomeAssortAdapter(getActivity(),
							ApostResults
									.getResult(new ArrayList<HomeAssortObject>()));
					assortment_list.setAdapter(Aadapter);
				} else {
					Aadapter.setData(ApostResults
							.getResult(new ArrayList<HomeAssortObject>()));
					Aadapter.notifyDataSetChanged();
					pull_assortment.onHeaderRefreshComplete();
					pull_assortment.onFooterRefreshComplete();
				}
				if (ApostResults.getResult(new ArrayList<HomeAssortObject>()).size()
						% 20 != 0) {
					pull_assortment.hideFooterView(true);
					pull_assortment.mFooterView
							.setVisibility(android.view.View.GONE);
				} else {
					pull_assortment.hideFooterView(false);
					pull_assortment.mFooterView
							.setVisibility(android.view.View.VISIBLE);
				}
				progressDialog.dismiss();
				// Same step for categories. No snapshot list or download listener is set for this
				// page.
				if (BufferManager.DBSTR.equals(msg.obj)) {
					ApostResults = null;
					assortBoolean = false;
					loadAssortData(3, BufferManager.CHECKSTR);
				}
				break;

			case REFRESH:
				// The pull view is chosen by TYPE when the message is handled, so the label goes
				// on the page selected at that moment.
				switch (TYPE) {
				case 0:
					pull_recommend.setLastUpdated(timeString);
					break;
				case 1:
					pull_newproduct.setLastUpdated(timeString);
					break;
				case 2:
					pull_rangking.setLastUpdated(timeString);
					break;
				case 3:
					pull_assortment.setLastUpdated(timeString);
					break;
				default:
					break;
				}
				break;

			// LOADFAIL means the response reported no connection. The toast shows the error text
			// the loader stored.
			case LOADFAIL:
				Toast.makeText(getActivity(), LOADFAILSTR, Toast.LENGTH_SHORT)
						.show();
				progressDialog.dismiss();
				refreshComplete();
				break;

			// Each completion builds a new carousel view and replaces the old one in the
			// container. If there are no entries, the carousel is hidden and the container is set
			// to GONE; entries show the container again.
			case ADLOOPCOMPLETED:
				loopView = new ADViewFlowTopAdv(getActivity(), 100);
				topLoopView.removeAllViews();
				topLoopView.addView(loopView.getPageView());
				if (headList.size() > 0) {
					System.out.println("headList.size() >0");
					topLoopView.setVisibility(View.VISIBLE);
					// The callback turns headList into Advertising items, each with an image URL
					// and a name. It reads headList when it is called, not when it is set here.
					loopView.setDataAndShow(new ADLoopPageData() {

						@Override
						public List<Advertising> loopPageData() {
							List<Advertising> advertisings = new ArrayList<Advertising>();
							for (HomeHeadObj homeHeadObj : headList) {
								Advertising advertising = new Advertising();
								advertising.setImgUrl(homeHeadObj.getFpic());
								advertising.setName(homeHeadObj.getFname());
								advertisings.add(advertising);
							}
							if (advertisings.size() > 0) {
								loopView.show();
							}
							return advertisings;
						}
					});
					loopView.setSelectInterface(new selectAvdOnClcik());
				} else {
					loopView.hide();
					topLoopView.setVisibility(View.GONE);
				}
				// After the DBSTR entries are shown, the CHECKSTR load replaces them. Its own
				// completion starts nothing more.
				if (BufferManager.DBSTR.equals(msg.obj)) {
					loadAdLoopData(4, BufferManager.CHECKSTR);
				}

				break;
			}
		}
	};

	/** A failed load ends the pull-down or pull-up on every page, as a completed one does. */
	private void refreshComplete() {
		// FAILED and LOADFAIL messages do not say which page sent them, so both animations are
		// ended on all four views.
		for (PullToRefreshView pull : new PullToRefreshView[] { pull_recommend,
				pull_newproduct, pull_rangking, pull_assortment }) {
			pull.onHeaderRefreshComplete();
			pull.onFooterRefreshComplete();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The selected page's result object is replaced by a new one, so the MUSTSTR load starts
		// without the old rows. The HomeModel built here is used only for its time, which REFRESH
		// shows at once.
		switch (TYPE) {
		case 0:
			RpostResults = new HttpResultObject<List<HomeObject>>();
			HomeModel myModel = new HomeModel(0, 0);
			timeString = myModel.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadRecommendData(0, BufferManager.MUSTSTR);
			break;
		case 1:
			NpostResults = new HttpResultObject<List<HomeObject>>();
			HomeModel myModel2 = new HomeModel(0, 1);
			timeString = myModel2.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadNewsData(1, BufferManager.MUSTSTR);
			break;
		case 2:
			RKpostResults = new HttpResultObject<List<HomeObject>>();
			HomeModel myModel3 = new HomeModel(0, 2);
			timeString = myModel3.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadRandkingData(2, BufferManager.MUSTSTR);
			break;
		case 3:
			ApostResults = new HttpResultObject<List<HomeAssortObject>>();
			HomeModel myModel4 = new HomeModel(0, 3);
			timeString = myModel4.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadAssortData(3, BufferManager.MUSTSTR);
			break;

		default:
			break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A footer pull appends the next rows to the selected page with a MUSTSTR load. Example:
		// with 40 rows shown, the first HomeModel argument is 60.
		switch (TYPE) {
		case 0:
			loadRecommendData(0, BufferManager.MUSTSTR);
			break;
		case 1:
			loadNewsData(1, BufferManager.MUSTSTR);
			break;
		case 2:
			loadRandkingData(2, BufferManager.MUSTSTR);
			break;
		case 3:
			loadAssortData(3, BufferManager.MUSTSTR);
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng page tracking. onPageStart here and onPageEnd in onPause use the same page name,
		// so they pair up.
		MobclickAgent.onPageStart("TabHomeActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TabHomeActivity");
	}

	class selectAvdOnClcik implements
			ADViewFlowTopAdv.selectLoopViewItemInterface {
		@Override
		public void selectLoopViewItemOnClick(Advertising object) {

		}
	}

	// 下载
	class RecdownloadApk implements
			HomeRecommendAdapter.RecDownloadOnClickInterface {
		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			// Each tap creates a new DownloadApk with the activity and the URL and name from the
			// adapter, then starts it.
			DownloadApk apk = new DownloadApk(getActivity(), apkurl, apkname);
			apk.download();
		}
	}

	// 下载
	class NewsdownloadApk implements
			HomeNewproductAdapter.NewsDownloadOnClickInterface {
		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			// Same as the recommend page's handler, for download taps on the new-products list.
			DownloadApk apk = new DownloadApk(getActivity(), apkurl, apkname);
			apk.download();
		}
	}

	// 下载
	class RkdownloadApk implements
			HomeRangKingAdapter.RkDownloadOnClickInterface {
		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			// Same as the recommend page's handler, for download taps on the ranking list.
			DownloadApk apk = new DownloadApk(getActivity(), apkurl, apkname);
			apk.download();
		}
	}
}
