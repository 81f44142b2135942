/*
 * Shows an app catalogue in three swipeable tabs: recommended apps in a two-column grid, a ranking
 * list and a category list, each inside a pull-to-refresh view. Each tab's data is fetched on a
 * background thread through ApplicationModel and merged into that tab's result holder. The worker
 * then posts a message to the main-thread handler, which builds or updates the tab's adapter and
 * footer. A tab first loads with BufferManager.DBSTR. Once that result is shown, the handler
 * restarts the same loader with CHECKSTR, while header and footer pulls load with MUSTSTR. The
 * radio group and the pager mirror each other, and TYPE tells the pull callbacks which tab is
 * current.
 */
package com.garrolio.app.view.application;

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
 * Worker threads write the result holders and the main thread reads them, and both share this
 * fragment's fields. The fragment is itself the header and footer pull listener for all three
 * refresh views.
 */
public class ApplicationActivity extends Fragment implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	/**
	 * One dialog reference serves every tab. Showing a new dialog replaces it, and each completed,
	 * failed or load-fail message dismisses whichever dialog it points to at that moment.
	 */
	private ProgressDialog progressDialog;
	/**
	 * A worker thread writes this from the response's error info just before posting LOADFAIL, and
	 * the handler reads it when it shows the toast.
	 */
	private String LOADFAILSTR = ""; // 加载失败显示的字符串
	private LayoutInflater myinflater;
	/**
	 * Pages are kept in pager order: recommend at 0, ranking at 1, classification at 2. The same
	 * indexes are used for TYPE, the radio buttons and the index argument of each loader.
	 */
	private List<View> mListViews;
	private AppViewPagerAdapter myViewPageradapter;
	private ViewPager applicat_viewpager;
	private RadioGroup group_applicat;
	private RadioButton radio_Recommend;
	private RadioButton radio_Ranking;
	private RadioButton radio_Classification;
	private AppRecommendAdapter Radapter;
	private View layout_recommend;
	private View layout_ranking;
	private View layout_classification;
	private PullToRefreshView RecommendfreshView;
	private GridView grid_recommend;
	private PullToRefreshView ReankingfreshView;
	private ListView list_reanking;
	private PullToRefreshView CalssifreshView;
	private ListView grid_calssi;
	private AppClassAdapter Aadapter;
	private AppRankingAdapter RKadapter;

	/**
	 * There is one result holder per tab. A loader swaps in the newest response object as the
	 * holder and sets the merged item list on it; null means the next loader run starts from an
	 * empty list.
	 */
	private HttpResultObject<List<HomeObject>> RpostResults;
	private HttpResultObject<List<HomeObject>> RKpostResults;
	private HttpResultObject<List<HomeAssortObject>> ApostResults;

	/**
	 * Set by a loader or a header pull from ApplicationModel.getTime(), and shown by REFRESH on
	 * whichever tab TYPE names when that message is handled.
	 */
	private String timeString;

	/**
	 * Handler message codes. For FAILED and LOADFAIL, obj is the PullToRefreshView to stop. For
	 * the three COMPLETED codes, obj is the load type string, which decides whether a follow-up
	 * load runs.
	 */
	private static final int FAILED = 0;
	private static final int RecommendCOMPLETED = 1;
	private static final int ReankingCOMPLETED = 2;
	private static final int ClassificationCOMPLETED = 3;
	private static final int REFRESH = 4;
	private static final int LOADFAIL = 5;

	/**
	 * Current tab index, set only in onPageSelected. It starts at 0 because the pager opens on the
	 * recommend page.
	 */
	private int TYPE = 0;
	/**
	 * These are the lists the recommend grid and ranking list show, taken from the holder each
	 * time a COMPLETED message is handled.
	 */
	private List<HomeObject> RList = new ArrayList<HomeObject>();
	private List<HomeObject> RKList = new ArrayList<HomeObject>();
	/**
	 * Set false once the tab's buffered load completes, and set back to true only by reset().
	 * While true, selecting the tab shows a dialog and starts a buffered load; the flag below does
	 * the same for classification.
	 */
	private Boolean rankBoolean = true; // 判断当前页面是否需要初始化加载
	private Boolean calssiBoolean = true;

	/**
	 * Created with no looper argument, so it is bound to the looper of the thread that constructs
	 * the fragment. All adapter and view changes go through it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// A load that ends after the tab was left has no screen to update.
			if (getActivity() == null) return;

			switch (msg.what) {
			case FAILED:
				Toast.makeText(getActivity(), "网络不给力，请检查网络链接",
						Toast.LENGTH_SHORT).show();
				// Both completion calls are made because the failing load may have come from
				// either a header or a footer pull.
				progressDialog.dismiss();
				((PullToRefreshView) msg.obj).onHeaderRefreshComplete();
				((PullToRefreshView) msg.obj).onFooterRefreshComplete();
				break;
			// 推荐
			case RecommendCOMPLETED:
				// The first result creates the adapter; later results reuse it through setData.
				// Pulls are marked complete only in the reuse branch, since the first load is
				// started by onActivityCreated rather than by a pull.
				if (Radapter == null) {
					Radapter = new AppRecommendAdapter(getActivity(),
							RpostResults.getResult(new ArrayList<HomeObject>()));
					grid_recommend.setAdapter(Radapter);
				} else {
					Radapter.setData(RpostResults
							.getResult(new ArrayList<HomeObject>()));
					Radapter.notifyDataSetChanged();
					RecommendfreshView.onHeaderRefreshComplete();
					RecommendfreshView.onFooterRefreshComplete();
				}
				// The code treats 20 as the page size, so a total that is not a multiple of 20
				// hides the footer. For example, 37 items leaves 17 and hides it, while 40 leaves
				// 0 and keeps it. An empty result, 0, also keeps the footer visible.
				if (RpostResults.getResult(new ArrayList<HomeObject>()).size()
						% 20 != 0) {
					RecommendfreshView.hideFooterView(true);
					RecommendfreshView.mFooterView.setVisibility(View.GONE);
				} else {
					RecommendfreshView.hideFooterView(false);
					RecommendfreshView.mFooterView.setVisibility(View.VISIBLE);
				}

				progressDialog.dismiss();
				// RList is refreshed here so grid clicks read the same list the adapter was just
				// given.
				RList = RpostResults.getResult(new ArrayList<HomeObject>());
				// After a buffered result is on screen, the holder is dropped and a CHECKSTR load
				// fetches into a new list. That load completes with CHECKSTR as obj, so this
				// branch does not repeat.
				if (BufferManager.DBSTR.equals(msg.obj)) {
					RpostResults = null;
					loadRecommendData(0, BufferManager.CHECKSTR);
				}
				// A new download callback is attached on every completion, so the adapter has one
				// from its first result on.
				Radapter.setDownlaodOnClick(new RecdownloadApk());

				break;
			// 排行
			case ReankingCOMPLETED:
				// Same flow as the recommend case, using the ranking adapter, RKList and the
				// ranking refresh view.
				if (RKadapter == null) {
					RKadapter = new AppRankingAdapter(getActivity(),
							RKpostResults.getResult(new ArrayList<HomeObject>()));
					list_reanking.setAdapter(RKadapter);
				} else {
					RKadapter.setData(RKpostResults
							.getResult(new ArrayList<HomeObject>()));
					RKadapter.notifyDataSetChanged();
					ReankingfreshView.onHeaderRefreshComplete();
					ReankingfreshView.onFooterRefreshComplete();
				}
				if (RKpostResults.getResult(new ArrayList<HomeObject>()).size()
						% 20 != 0) {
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
					// Clearing the flag stops later visits to this tab from starting another
					// buffered load until reset() is called.
					rankBoolean = false;
					loadRandkingData(1, BufferManager.CHECKSTR);
				}
				RKadapter.setDownlaodOnClick(new RkdownloadApk());
				break;
			// 分类
			case ClassificationCOMPLETED:
				// Same flow again, but no item list is kept and no download callback is set for
				// categories.
				if (Aadapter == null) {
					Aadapter = new AppClassAdapter(getActivity(),
							ApostResults.getResult(new ArrayList<HomeAssortObject>()));
					grid_calssi.setAdapter(Aadapter);
				} else {
					Aadapter.setData(ApostResults
							.getResult(new ArrayList<HomeAssortObject>()));
					Aadapter.notifyDataSetChanged();
					CalssifreshView.onHeaderRefreshComplete();
					CalssifreshView.onFooterRefreshComplete();
				}
				if (ApostResults.getResult(new ArrayList<HomeAssortObject>()).size()
						% 20 != 0) {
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

			// The last-updated text goes to the tab that is current when the message is handled,
			// which is not always the tab whose loader posted it.
			case REFRESH:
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
				// FAILED reports a failed network check; this case instead shows the error text
				// the loader stored in LOADFAILSTR.
				case LOADFAIL:
					Toast.makeText(getActivity(), LOADFAILSTR,
							Toast.LENGTH_SHORT).show();
					progressDialog.dismiss();
					((PullToRefreshView) msg.obj).onHeaderRefreshComplete();
					((PullToRefreshView) msg.obj).onFooterRefreshComplete();
					break;
				
			}
		}

	};

	/**
	 * Only inflates the layout. The views are wired in onActivityCreated, where initView finds
	 * them through the host activity.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_application, container, false);
	}

	/**
	 * Sets up the shared top bar and builds the tabs, then shows the dialog and starts the
	 * buffered recommend load. The dialog must exist before any loader message arrives, because
	 * the completion and failure cases dismiss it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ADTopBarView adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText("应用");
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adtop.edit_top_search.setVisibility(View.GONE);
		adtop.moreButton.setVisibility(View.GONE);
		initView();
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...",
				true);
		progressDialog.setCancelable(true);
		loadRecommendData(0, BufferManager.DBSTR);
	}

	/**
	 * Makes the ranking and classification tabs run their buffered first load again the next time
	 * they are selected. Their adapters and holders are left as they are.
	 */
	public void reset() {
		rankBoolean = true;
		calssiBoolean = true;
	}

	/**
	 * Finds the radio group and pager through the host activity and inflates the three page
	 * layouts in pager order. It then wires each pull-to-refresh view to this fragment and links
	 * the tab buttons and pages in both directions.
	 */
	public void initView() {
		int height;
		group_applicat = (RadioGroup) getActivity().findViewById(
				R.id.group_applicat);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.width = UiUtil.getDisplayWidth(getActivity());
		// The bar is as wide as the display and 29/320 of that width tall. A 720 px display gives
		// 720 * 29 / 320 = 65 after integer division.
		height = UiUtil.getDisplayWidth(getActivity()) * 29 / 320;
		layoutParams.height = height;
		group_applicat.setLayoutParams(layoutParams);
		radio_Recommend = (RadioButton) getActivity().findViewById(
				R.id.app_radio_Recommend);
		radio_Ranking = (RadioButton) getActivity().findViewById(
				R.id.app_radio_Ranking);
		radio_Classification = (RadioButton) getActivity().findViewById(
				R.id.app_radio_Classification);
		applicat_viewpager = (ViewPager) getActivity().findViewById(
				R.id.applicat_viewpager);

		myinflater = LayoutInflater.from(getActivity());
		mListViews = new ArrayList<View>();

		layout_recommend = myinflater.inflate(R.layout.app_recommend_layout,
				null);
		layout_ranking = myinflater
				.inflate(R.layout.app_ranking_layout, null);
		layout_classification = myinflater.inflate(
				R.layout.app_classification_layout, null);

		// The add order fixes the page indexes that the switches below and TYPE depend on.
		mListViews.add(layout_recommend);
		mListViews.add(layout_ranking);
		mListViews.add(layout_classification);

		RecommendfreshView = (PullToRefreshView) layout_recommend
				.findViewById(R.id.app_pull_recommend);
		RecommendfreshView.setOnHeaderRefreshListener(this);
		RecommendfreshView.setOnFooterRefreshListener(this);
		grid_recommend = (GridView) layout_recommend
				.findViewById(R.id.app_grid_recommend);
		grid_recommend.setNumColumns(2);
		// Clicking an item opens the detail screen, passing the item's id under
		// AppDetailActivity.MENUID.
		grid_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				Intent intent = new Intent();
				intent.setClass(getActivity(), AppDetailActivity.class);
				// The item id comes from RList, the list the grid shows, because a running load
				// replaces the result holder.
				intent.putExtra(AppDetailActivity.MENUID, RList.get(arg2).getId());
				getActivity().startActivity(intent);

			}
		});

		ReankingfreshView = (PullToRefreshView) layout_ranking
				.findViewById(R.id.app_pull_reanking);
		ReankingfreshView.setOnHeaderRefreshListener(this);
		ReankingfreshView.setOnFooterRefreshListener(this);
		list_reanking = (ListView) layout_ranking
				.findViewById(R.id.app_list_reanking);
		list_reanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AppDetailActivity.class);
				// The ranking list uses the same rule as the recommend grid: RKList, the list it
				// shows.
				intent.putExtra(AppDetailActivity.MENUID, RKList.get(arg2).getId());
				getActivity().startActivity(intent);

			}
		});

		CalssifreshView = (PullToRefreshView) layout_classification
				.findViewById(R.id.app_pull_calssi);
		CalssifreshView.setOnHeaderRefreshListener(this);
		CalssifreshView.setOnFooterRefreshListener(this);
		grid_calssi = (ListView) layout_classification
				.findViewById(R.id.app_grid_calssi);
		// The pager adapter takes the page list built above and opens on page 0.
		myViewPageradapter = new AppViewPagerAdapter(getActivity(), mListViews);
		applicat_viewpager.setAdapter(myViewPageradapter);
		applicat_viewpager.setCurrentItem(0);
		myViewPageradapter.notifyDataSetChanged();

		// Checking a button moves the pager, and changing the page checks the matching button, so
		// either control drives the other.
		group_applicat
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.app_radio_Recommend:
							applicat_viewpager.setCurrentItem(0);

							break;

						case R.id.app_radio_Ranking:
							applicat_viewpager.setCurrentItem(1);

							break;
						case R.id.app_radio_Classification:
							applicat_viewpager.setCurrentItem(2);

							break;
						default:
							break;
						}
					}
				});
		applicat_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			// TYPE is set before any load starts, so later pulls and REFRESH messages target the
			// newly selected tab.
			@Override
			public void onPageSelected(int arg0) {
				myViewPageradapter.notifyDataSetChanged();
				switch (arg0) {
				case 0:
					TYPE = 0;
					radio_Recommend.setChecked(true);
					break;
				case 1:
					TYPE = 1;
					radio_Ranking.setChecked(true);

					// While the flag is true, a new dialog is shown, replacing the field's
					// reference, and the buffered ranking load starts.
					if (rankBoolean) {
						progressDialog = ProgressDialog.show(getActivity(), "",
								"加载中...", true);
						progressDialog.setCancelable(true);
						loadRandkingData(1, BufferManager.DBSTR);
					}
					break;
				case 2:
					TYPE = 2;

					radio_Classification.setChecked(true);
					if (calssiBoolean) {
						progressDialog = ProgressDialog.show(getActivity(), "",
								"加载中...", true);
						progressDialog.setCancelable(true);
						loadAssortData(2, BufferManager.DBSTR);
					}
					break;
				default:
					break;
				}
			}
		});

	}

	/**
	 * 推荐加载
	 */
	private void loadRecommendData(final int index, final String HttpTyte) {
		// Each call starts its own thread. The index is the tab number passed to ApplicationModel,
		// and HttpTyte picks one of three branches. A value matching none of them sends no
		// message, and the holder check is the only step that runs.
		Thread thread = new Thread() {
			@Override
			public void run() {
				// A null holder means a fresh start, either the first load or the reload after
				// buffered data. It is replaced with an empty list so the size and merge steps below
				// work.
				if (RpostResults == null) {
					RpostResults = new HttpResultObject<List<HomeObject>>();
					RpostResults.setResult(new ArrayList<HomeObject>());
				}
				// In the buffered branch there is no network or isConnection check. The model is
				// built with the current item count, and its items are appended into the holder's
				// existing list before the new response object becomes the holder.
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
							RpostResults.getResult(new ArrayList<HomeObject>()).size(),
							index);
					HttpResultObject<List<HomeObject>> results = myModel
							.getRecommendFromHttp(HttpTyte);
					List<HomeObject> list = RpostResults
							.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					RpostResults = results;
					RpostResults.setResult(list);
					handler.obtainMessage(RecommendCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {

					// In the check branch, no connection posts only FAILED. Otherwise the model is
					// built with count 0, and its time is posted as REFRESH before the outcome is
					// known. A good response is then appended to the holder's list in place, not
					// to a copy.
					boolean flage = CheckNet
							.checkNetWorkInfo(getActivity());
					if (flage) {
						com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
								0, index);
						HttpResultObject<List<HomeObject>> results = myModel
								.getRecommendFromHttp(HttpTyte);
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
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
							// The error text is stored before the message is sent, so the handler
							// finds it when the toast is shown.
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL, RecommendfreshView).sendToTarget();
						}

					} else {
						handler.obtainMessage(FAILED, RecommendfreshView).sendToTarget();

					}

				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {

					boolean flage = CheckNet
							.checkNetWorkInfo(getActivity());
					if (flage) {
						// In the forced branch used by pulls, the model gets the current count
						// plus 20; for example, 40 items gives 60.
						com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
								RpostResults.getResult(
										new ArrayList<HomeObject>()).size()
										+ 20, index);
						HttpResultObject<List<HomeObject>> results = myModel
								.getRecommendFromHttp(HttpTyte);
						if (results.isConnection()) {
							// The copy is appended to, so the grid's list changes only on the
							// main thread.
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
							handler.obtainMessage(LOADFAIL, RecommendfreshView).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED, RecommendfreshView).sendToTarget();
					}
				}

			}
		};
		thread.start();

	}

	/**
	 * 排行加载
	 */
	private void loadRandkingData(final int index, final String HttpTyte) {
		// Runs the same three branches as loadRecommendData, but calls getRankingFromHttp and
		// reports failures to the ranking refresh view.
		Thread thread = new Thread() {
			@Override
			public void run() {
				if (RKpostResults == null) {
					RKpostResults = new HttpResultObject<List<HomeObject>>();
					RKpostResults.setResult(new ArrayList<HomeObject>());
				}
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
							RKpostResults
									.getResult(new ArrayList<HomeObject>())
									.size(), index);
					HttpResultObject<List<HomeObject>> results = myModel
							.getRankingFromHttp(HttpTyte);
					List<HomeObject> list = RKpostResults
							.getResult(new ArrayList<HomeObject>());
					list.addAll(results.getResult(new ArrayList<HomeObject>()));
					RKpostResults = results;
					RKpostResults.setResult(list);
					handler.obtainMessage(ReankingCOMPLETED, HttpTyte).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {

					boolean flage = CheckNet
							.checkNetWorkInfo(getActivity());
					if (flage) {
						com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
								0, index);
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
							handler.obtainMessage(LOADFAIL, ReankingfreshView).sendToTarget();
						}

					} else {
						handler.obtainMessage(FAILED, ReankingfreshView).sendToTarget();

					}

				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {

					boolean flage = CheckNet
							.checkNetWorkInfo(getActivity());
					if (flage) {
						com.garrolio.app.view.application.ApplicationModel myModel = new ApplicationModel(
								RKpostResults.getResult(
										new ArrayList<HomeObject>()).size()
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
							handler.obtainMessage(LOADFAIL, ReankingfreshView).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED, ReankingfreshView).sendToTarget();
					}
				}

			}
		};
		thread.start();
	}

	/**
	 * 分类页面加载
	 */
	private void loadAssortData(final int index, final String HttpTyte) {
		// Runs the same three branches again for categories, using HomeAssortObject items and
		// getAssortFromHttp.
		Thread thread = new Thread() {
			@Override
			public void run() {
				if (ApostResults == null) {
					ApostResults = new HttpResultObject<List<HomeAssortObject>>();
					ApostResults.setResult(new ArrayList<HomeAssortObject>());
				}
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
							ApostResults
									.getResult(new ArrayList<HomeAssortObject>()).size(),
							index);
					HttpResultObject<List<HomeAssortObject>> results = myModel
							.getAssortFromHttp(HttpTyte);
					List<HomeAssortObject> list = ApostResults
							.getResult(new ArrayList<HomeAssortObject>());
					list.addAll(results.getResult(new ArrayList<HomeAssortObject>()));
					ApostResults = results;
					ApostResults.setResult(list);
					handler.obtainMessage(ClassificationCOMPLETED, HttpTyte)
							.sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {

					boolean flage = CheckNet
							.checkNetWorkInfo(getActivity());
					if (flage) {
						com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
								0, index);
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
							handler.obtainMessage(ClassificationCOMPLETED, HttpTyte)
									.sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL, CalssifreshView).sendToTarget();
						}

					} else {
						handler.obtainMessage(FAILED, CalssifreshView).sendToTarget();

					}

				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {

					boolean flage = CheckNet
							.checkNetWorkInfo(getActivity());
					if (flage) {
						com.garrolio.app.view.application.ApplicationModel myModel = new com.garrolio.app.view.application.ApplicationModel(
								ApostResults.getResult(
										new ArrayList<HomeAssortObject>()).size()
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
							handler.obtainMessage(ClassificationCOMPLETED, HttpTyte)
									.sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL, CalssifreshView).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED, CalssifreshView).sendToTarget();
					}
				}

			}
		};
		thread.start();
	}

	/**
	 * A footer pull loads more for the current tab with MUSTSTR. The existing holder is kept, so
	 * its items are copied and the new ones appended after them.
	 */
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
	 * A header pull restarts the current tab. The holder is replaced, a model built with count 0
	 * and the tab index supplies the time, and then a forced load runs.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		switch (TYPE) {
		case 0:
			// An empty holder, never null while a loader may still read it, makes the loader start
			// a new list. The refresh time is posted right away, before the forced load runs.
			RpostResults = new HttpResultObject<List<HomeObject>>();
			com.garrolio.app.view.application.ApplicationModel model = new com.garrolio.app.view.application.ApplicationModel(0,
					0);
			timeString = model.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadRecommendData(0, BufferManager.MUSTSTR);
			break;
		case 1:
			RKpostResults = new HttpResultObject<List<HomeObject>>();
			com.garrolio.app.view.application.ApplicationModel model1 = new com.garrolio.app.view.application.ApplicationModel(0,
					1);
			timeString = model1.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadRandkingData(1, BufferManager.MUSTSTR);
			break;
		case 2:
			ApostResults = new HttpResultObject<List<HomeAssortObject>>();
			com.garrolio.app.view.application.ApplicationModel model2 = new com.garrolio.app.view.application.ApplicationModel(0,
					2);
			timeString = model2.getTime();
			handler.obtainMessage(REFRESH).sendToTarget();
			loadAssortData(2, BufferManager.MUSTSTR);
			break;

		default:
			break;
		}
	}

	/**
	 * Reports the page start to MobclickAgent under the same name that onPause uses for the page
	 * end.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ApplicationActivity"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ApplicationActivity");
	}

	/**
	 * Download callback for recommended items: each click creates a DownloadApk for the given URL
	 * and name and starts it at once.
	 */
	class RecdownloadApk implements AppRecommendAdapter.RecDownloadOnClickInterface {

		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			DownloadApk download = new DownloadApk(getActivity(), apkurl,
					apkname);
			download.download();
		}

	}

	/**
	 * Download callback for ranking items, behaving the same way as the one for recommended items.
	 */
	class RkdownloadApk implements AppRankingAdapter.RkDownloadOnClickInterface {

		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			DownloadApk download = new DownloadApk(getActivity(), apkurl,
					apkname);
			download.download();
		}

	}

}
