/*
 * Shows a pull-to-refresh list of the apps in one category, whose id and title arrive as intent
 * extras. loadData fetches on a background thread through AssortModel and posts the outcome to the
 * handler. The handler fills the adapter, toggles the footer and dismisses the progress dialog.
 * The first load reads the DB-buffered copy and, once it completes, triggers a check refresh.
 * Pulling the header restarts from an empty list, and pulling the footer asks for twenty more.
 * postResults holds the list being shown and is the base each load appends to.
 */
package com.garrolio.app.assortmore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosysyundu.R;
import com.umeng.analytics.MobclickAgent;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.detail.AppDetailActivity;
import com.garrolio.app.view.util.ADTopBarView;
import com.garrolio.app.view.util.DownloadApk;
import com.garrolio.app.view.util.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class AssortMoreActivity extends Activity implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
	
	public static String MID = "mid";
	public static String MTITLE = "mtitle";
	private String ID;
	private String title;
	/**
	 * Error text from the last failed load; the worker thread sets it and the LOADFAIL message
	 * shows it.
	 */
	private String LOADFAILSTR = "";
	/**
	 * Load type of the latest loadData run; the handler reads it to decide whether a DB load must
	 * be followed by a check refresh.
	 */
	private String CheckType;

	private PullToRefreshView freshView;
	private ListView list;
	private ProgressDialog progressDialog;

	private AssortMoreAdapter adapter;
	private HttpResultObject<List<AssortMoreObj>> postResults;
	// 常量
	private static final int COMPLETED = 0;
	private static final int FAILED = 1;
	private static final int LOADFAIL = 2;
	private static final int REFRESH = 3;
	// 时间
	private String timeString;
	
	/**
	 * The list last shown, used to turn a clicked row position into an app id.
	 */
	private List<AssortMoreObj> RList = new ArrayList<AssortMoreObj>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_assortmore);
		// The starting intent must carry extras. MID gives the category id used by every
		// AssortModel, and the title must be read before initView puts it on the top bar.
		this.ID = this.getIntent().getExtras().getString(MID);
		this.title = this.getIntent().getExtras().getString(MTITLE);

		initView();
		this.progressDialog = ProgressDialog.show(this, "", "加载中...", true);
		progressDialog.setCancelable(true);
		loadData(BufferManager.DBSTR);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COMPLETED:
				// The first completed load creates and attaches the adapter; later ones replace
				// its data and close any running header or footer refresh.
				postResults = (HttpResultObject<List<AssortMoreObj>>) msg.obj;
				if (adapter == null) {
					adapter = new AssortMoreAdapter(AssortMoreActivity.this, postResults.getResult(new ArrayList<AssortMoreObj>()));
					list.setAdapter(adapter);
				} else {
					adapter.setData(postResults.getResult(new ArrayList<AssortMoreObj>()));
					adapter.notifyDataSetChanged();
					freshView.onHeaderRefreshComplete();
					freshView.onFooterRefreshComplete();
				}
				
				// A size that is not a multiple of 20 means the last page came back short, so the
				// footer is hidden: 35 items hide it, 40 keep it, and an empty list (0) keeps it
				// shown.
				if (postResults.getResult(new ArrayList<AssortMoreObj>()).size()%20 != 0) {
					freshView.hideFooterView(true);
					freshView.mFooterView.setVisibility(View.GONE);
				} else {
					freshView.hideFooterView(false);
					freshView.mFooterView.setVisibility(View.VISIBLE);
				}
				
				progressDialog.dismiss();
				RList = postResults.getResult(new ArrayList<AssortMoreObj>());
				
				// Chains the check refresh after the DB load. Clearing postResults first makes the
				// check start from an empty list, so its rows replace the buffered ones rather
				// than extend them.
				if (CheckType.equals(BufferManager.DBSTR)) {
					postResults = null;
					loadData(BufferManager.CHECKSTR);
				}
				
				// Reassigned on every completion so the adapter's download buttons have a handler
				// before any click.
				adapter.setDownlaodOnClick(new MoredownloadApk());
				break;
			case FAILED:
				Toast.makeText(AssortMoreActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				freshView.onHeaderRefreshComplete();
				freshView.onFooterRefreshComplete();
				break;
			case LOADFAIL:
				Toast.makeText(AssortMoreActivity.this, LOADFAILSTR, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				freshView.onHeaderRefreshComplete();
				freshView.onFooterRefreshComplete();
				break;
			case REFRESH:
				// Only pushes timeString, set before this message was posted, to the header's
				// last-updated label.
				freshView.setLastUpdated(timeString);
				break;
			}
		}

	};

	public void initView() {
		ADTopBarView topbarView = new ADTopBarView(this);
		topbarView.btn_ListMenu_left.setVisibility(View.GONE);
		topbarView.btn_ListMenu_right.setVisibility(View.GONE);
		topbarView.btnBack.setVisibility(View.VISIBLE);
		topbarView.tvTitle.setText(title);

		this.freshView = (PullToRefreshView) findViewById(R.id.assortmore_pull);
		this.freshView.setOnHeaderRefreshListener(this);
		this.freshView.setOnFooterRefreshListener(this);

		this.list = (ListView) findViewById(R.id.assortmore_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(AssortMoreActivity.this, AppDetailActivity.class);
				intent.putExtra(AppDetailActivity.MENUID, RList.get(arg2).getId());
				startActivity(intent);
			}
		});
	}

	private void loadData(final String HttpTyte) {
		// Snapshot taken on the calling thread, so the worker appends to the list shown at call
		// time, or to an empty list when postResults was just cleared.
		final HttpResultObject<List<AssortMoreObj>> shown = postResults;
		Thread thread = new Thread() {

			@Override
			public void run() {
				// Set before any message is posted, so the handler sees this run's type.
				CheckType = HttpTyte;
				HttpResultObject<List<AssortMoreObj>> postResults = shown;
				if (postResults == null) {
					postResults = new HttpResultObject<List<AssortMoreObj>>();
					postResults.setResult(new ArrayList<AssortMoreObj>());
				}
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					// DB load: the current size (0 on start, which maps to pageContext 20) sizes
					// the request. The rows are appended to the snapshot and reported as COMPLETED
					// with no network check.
					AssortModel myModel = new AssortModel(postResults.getResult(new ArrayList<AssortMoreObj>()).size(), ID);
					HttpResultObject<List<AssortMoreObj>> results = myModel.getResultFromHttp(HttpTyte);
					List<AssortMoreObj> mObjects = new ArrayList<AssortMoreObj>(postResults.getResult(new ArrayList<AssortMoreObj>()));
					mObjects.addAll(results.getResult(new ArrayList<AssortMoreObj>()));
					
					postResults = results;
					postResults.setResult(mObjects);
					handler.obtainMessage(COMPLETED, postResults).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
					// Without a network, FAILED is posted and nothing is requested.
					if (CheckNet.checkNetWorkInfo(AssortMoreActivity.this)) {
						// The check asks for the first page only (pageContext 20) and also
						// refreshes the last-updated time.
						AssortModel myModel = new AssortModel(0, ID);
						HttpResultObject<List<AssortMoreObj>> results = myModel.getResultFromHttp(HttpTyte);
						timeString = myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						
						boolean loadOK = results.isConnection();
						if (loadOK) {
							List<AssortMoreObj> mObjects = new ArrayList<AssortMoreObj>(postResults.getResult(new ArrayList<AssortMoreObj>()));
							mObjects.addAll(results.getResult(new ArrayList<AssortMoreObj>()));
							postResults = results;
							postResults.setResult(mObjects);
							handler.obtainMessage(COMPLETED, postResults).sendToTarget();
						} else {
							LOADFAILSTR = results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					} else {
						handler.obtainMessage(FAILED).sendToTarget();
					}
				} else if (HttpTyte.equals(BufferManager.MUSTSTR)) {
					if (CheckNet.checkNetWorkInfo(AssortMoreActivity.this)) {
						// Requests size + 20: with 20 rows shown, pageContext becomes 40, and
						// after a header pull (empty base) it becomes 20; returned rows are
						// appended to the snapshot.
						AssortModel myModel = new AssortModel(postResults.getResult(new ArrayList<AssortMoreObj>()).size()+20, ID);
						HttpResultObject<List<AssortMoreObj>> results = myModel.getResultFromHttp(HttpTyte);
						boolean loadOK = results.isConnection();
						if (loadOK) {
							List<AssortMoreObj> mObjects = new ArrayList<AssortMoreObj>(postResults.getResult(new ArrayList<AssortMoreObj>()));
							mObjects.addAll(results.getResult(new ArrayList<AssortMoreObj>()));
							postResults = results;
							postResults.setResult(mObjects);
							handler.obtainMessage(COMPLETED, postResults).sendToTarget();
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

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Clearing postResults makes the following MUSTSTR load start from an empty list instead
		// of appending.
		postResults = null;
		AssortModel myModel = new AssortModel(0, ID);
		// Reads the time for the first-page URL on the UI thread and shows it before the reload
		// starts.
		timeString = myModel.getTime();
		handler.obtainMessage(REFRESH).sendToTarget();
		loadData(BufferManager.MUSTSTR);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		loadData(BufferManager.MUSTSTR);
	}
	
	/**
	 * Given to the adapter so that a row's download button starts a DownloadApk for that app's url
	 * and name.
	 */
	class MoredownloadApk implements  AssortMoreAdapter.MoreDownloadOnClickInterface{

		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			new DownloadApk(AssortMoreActivity.this, apkurl, apkname).download();
		}
	}
	
    @Override
    public void onResume() {
        super.onResume();   
        // Page start/end and resume/pause calls are paired so the analytics library can measure
        // time spent on this screen.
        MobclickAgent.onPageStart("AssortMoreActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AssortMoreActivity");
        MobclickAgent.onPause(this);
    }
}
