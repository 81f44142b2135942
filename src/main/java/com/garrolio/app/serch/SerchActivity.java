/*
 * Runs a search screen: it reads a keyword from the launching intent, fetches matching entries
 * through SerchModel on background threads, and shows them in a pull-to-refresh list. A search
 * from onCreate or the search button first loads with DBSTR. When that result arrives, the handler
 * clears the rows and reloads with CHECKSTR, so the first page is fetched again and replaces the
 * first load's rows. A header pull resets the rows and reloads with MUSTSTR, and a footer pull
 * appends more rows with MUSTSTR. Worker threads and the UI thread share postResults, CheckType,
 * timeString and LOADFAILSTR, and each result reaches the UI only as a handler message.
 */
package com.garrolio.app.serch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosysyundu.R;
import com.umeng.analytics.MobclickAgent;
import com.garrolio.app.assortmore.AssortMoreAdapter;
import com.garrolio.app.assortmore.AssortMoreAdapter.MoreDownloadOnClickInterface;
import com.garrolio.app.assortmore.AssortMoreObj;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.detail.AppDetailActivity;
import com.garrolio.app.view.util.ADTopBarView;
import com.garrolio.app.view.util.ADUtil;
import com.garrolio.app.view.util.DownloadApk;
import com.garrolio.app.view.util.PullToRefreshView;
import com.garrolio.app.view.util.PullToRefreshView.OnFooterRefreshListener;
import com.garrolio.app.view.util.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SerchActivity extends Activity implements OnFooterRefreshListener,
		OnHeaderRefreshListener{

	/**
	 * Used as the extras name under which onCreate reads the search keyword.
	 */
	public static String KEY;
	private ADTopBarView topBarView;
	private PullToRefreshView freshView;
	private ListView list;
	private AssortMoreAdapter adapter;
	private ProgressDialog progressDialog;
	/**
	 * Cache time for the current query, written before a REFRESH message and shown as the list's
	 * last-updated text.
	 */
	private String timeString;
	/**
	 * Rows shown so far. Null means start over, because loadData then treats it as an empty list
	 * and asks for the first page.
	 */
	private HttpResultObject<List<AssortMoreObj>> postResults;
	/**
	 * Message codes for the handler: COMPLETED carries the merged result, and the other three
	 * carry no data.
	 */
	private static final int COMPLETED = 0;
	private static final int FAILED = 1;
	private static final int LOADFAIL = 2;
	private static final int REFRESH = 3;
	private String KeyStr;
	/**
	 * Kept in step with the adapter's rows on every COMPLETED message, so a clicked position maps
	 * to the right entry id.
	 */
	private List<AssortMoreObj> RList=new ArrayList<AssortMoreObj>();
	/**
	 * Load type of the latest worker thread; the handler reads it to decide whether a DBSTR result
	 * is followed by a CHECKSTR reload.
	 */
	private String CheckType;
	/**
	 * Error text set by a worker just before it sends LOADFAIL, then shown as a toast.
	 */
	private String LOADFAILSTR="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the window feature to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_serch);
		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws.
		KeyStr = getIntent().getExtras().getString(KEY);
		initView();
		// An empty keyword loads nothing, and the user has to search from the top bar.
		if(!ADUtil.isNull(KeyStr)){
			progressDialog=ProgressDialog.show(this, "","加载中...", true);
			progressDialog.setCancelable(true);
			loadData(BufferManager.DBSTR);
		}
	}

	public void initView()
	{
		topBarView = new ADTopBarView(this);
		topBarView.btn_ListMenu_left.setVisibility(View.GONE);
		topBarView.btn_ListMenu_right.setVisibility(View.GONE);
		topBarView.btnBack.setVisibility(View.VISIBLE);
		topBarView.edit_top_search.setVisibility(View.VISIBLE);
		topBarView.edit_top_search.setText(KeyStr);
		// Moves the cursor to the end of the prefilled keyword.
		topBarView.edit_top_search.setSelection(topBarView.edit_top_search.getText().length());
		topBarView.btn_top_search.setVisibility(View.VISIBLE);
		topBarView.top_relat_serchbg.setVisibility(View.VISIBLE);
		topBarView.btn_top_search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Trimmed so a keyword of only spaces is rejected as empty.
				KeyStr=topBarView.edit_top_search.getText().toString().trim();
				if(ADUtil.isNull(KeyStr))
				{
					Toast.makeText(SerchActivity.this,"搜索条件不能为空",Toast.LENGTH_SHORT).show();
				}else
				{
					// Dropping the old rows makes the new keyword start from zero rows instead of
					// appending to the previous search's results.
					postResults=null;
					progressDialog=ProgressDialog.show(SerchActivity.this, "","加载中...", true);
					progressDialog.setCancelable(true);
					loadData(BufferManager.DBSTR);
				}
			}
		});
		freshView = (PullToRefreshView) findViewById(R.id.serch_pull);
		freshView.setOnHeaderRefreshListener(this);
		freshView.setOnFooterRefreshListener(this);
		list = (ListView)findViewById(R.id.serch_list);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent();
				intent.setClass(SerchActivity.this, AppDetailActivity.class);
				// arg2 is the clicked position and indexes RList, which is replaced on each
				// COMPLETED message.
				intent.putExtra(AppDetailActivity.MENUID, RList.get(arg2).getId());

				startActivity(intent);				
			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){  
		@Override  
		public void handleMessage(Message msg)  {  
			switch (msg.what) {    
			case COMPLETED:   
				postResults=(HttpResultObject<List<AssortMoreObj>>) msg.obj;
				if(adapter==null)
				{
					// The first result creates the adapter; later results replace its data and
					// close both refresh indicators.
					adapter=new AssortMoreAdapter(SerchActivity.this, postResults.getResult(new ArrayList<AssortMoreObj>()));
					list.setAdapter(adapter);
				}else
				{
					adapter.setData(postResults.getResult(new ArrayList<AssortMoreObj>()));
					adapter.notifyDataSetChanged();
					freshView.onHeaderRefreshComplete();
					freshView.onFooterRefreshComplete();  
				}
				// The server pages by 20. For example, 35 rows gives 35 % 20 = 15, so the footer
				// is hidden as a short last page; 40 rows gives 0, so the footer stays for another
				// page, and so does 0 rows.
				if(postResults.getResult(new ArrayList<AssortMoreObj>()).size() % 20 != 0){
					freshView.hideFooterView(true);
					freshView.mFooterView.setVisibility(View.GONE);
				}else{
					freshView.hideFooterView(false);
					freshView.mFooterView.setVisibility(View.VISIBLE);
				}
				if(progressDialog!=null) progressDialog.dismiss();
				RList=postResults.getResult(new ArrayList<AssortMoreObj>());
				// Clearing postResults means the CHECKSTR thread starts from an empty list and
				// requests size 0, that is the first 20 rows, so its rows replace the DBSTR rows
				// instead of being appended.
				if(CheckType.equals(BufferManager.DBSTR))
				{
					postResults=null;
					loadData(BufferManager.CHECKSTR);
				}
				adapter.setDownlaodOnClick(new MoredownloadApk());
				break;  
			case FAILED : 
				// FAILED means no network was found, so no request was made.
				Toast.makeText(SerchActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				if(progressDialog!=null) progressDialog.dismiss();
				freshView.onHeaderRefreshComplete();
				freshView.onFooterRefreshComplete();
				break;
			case LOADFAIL :
				Toast.makeText(SerchActivity.this, LOADFAILSTR, Toast.LENGTH_SHORT).show();
				if(progressDialog!=null) progressDialog.dismiss();
				freshView.onHeaderRefreshComplete();
				freshView.onFooterRefreshComplete();
				break;
			case REFRESH :
				// REFRESH only updates the last-updated label and does not touch the rows.
				freshView.setLastUpdated(timeString);
				break;
			}
		}
	};

	/**
	 * Runs on a new thread each call, and CheckType is set there, so it may still hold the
	 * previous type until the thread starts. The thread builds its own copy of the rows shown when
	 * it was started and hands it to the UI thread with COMPLETED.
	 */
	private void loadData(final String HttpTyte){
		final HttpResultObject<List<AssortMoreObj>> shown=postResults;
		Thread thread = new Thread(){
			@Override
			public void run() {

				CheckType=HttpTyte;
				HttpResultObject<List<AssortMoreObj>> postResults=shown;
				if(postResults==null){
					postResults=new HttpResultObject<List<AssortMoreObj>>();
					postResults.setResult(new ArrayList<AssortMoreObj>());
				}
				if(HttpTyte.equals(BufferManager.DBSTR))
				{
					// DBSTR asks for as many rows as are already shown. It does not check the
					// network or isConnection, so even an empty or failed result is sent as
					// COMPLETED.
					SerchModel myModel=new SerchModel(postResults.getResult(new ArrayList<AssortMoreObj>()).size(),KeyStr);
					HttpResultObject<List<AssortMoreObj>> results=myModel.getResultFromHttp(HttpTyte);
					List<AssortMoreObj> list = new ArrayList<AssortMoreObj>(postResults.getResult(new ArrayList<AssortMoreObj>()));
					// The new rows are appended to a copy of the existing list, then that list is set
					// on the new result object so the connection state and error info come from the
					// latest request.
					list.addAll(results.getResult(new ArrayList<AssortMoreObj>()));
					postResults=results;
					postResults.setResult(list);
					handler.obtainMessage(COMPLETED, postResults).sendToTarget();
				}else if(HttpTyte.equals(BufferManager.CHECKSTR))
				{
					if(CheckNet.checkNetWorkInfo(SerchActivity.this))
					{
						SerchModel myModel=new SerchModel(0,KeyStr);
						HttpResultObject<List<AssortMoreObj>> results=myModel.getResultFromHttp(HttpTyte);
						// After the request, the cache time for the same URL is read and handed to
						// the UI through REFRESH.
						timeString=myModel.getTime();
						handler.obtainMessage(REFRESH).sendToTarget();
						if(results.isConnection())
						{	
							List<AssortMoreObj> list = new ArrayList<AssortMoreObj>(postResults.getResult(new ArrayList<AssortMoreObj>()));
							list.addAll(results.getResult(new ArrayList<AssortMoreObj>()));
							postResults=results;
							postResults.setResult(list);
							handler.obtainMessage(COMPLETED, postResults).sendToTarget();
						}else
						{
							LOADFAILSTR=results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					}else
					{
						handler.obtainMessage(FAILED).sendToTarget();
					}
				}else if(HttpTyte.equals(BufferManager.MUSTSTR)){
					if(CheckNet.checkNetWorkInfo(SerchActivity.this))
					{				
						// Asks for the current count plus 20. For example, with 20 rows shown
						// pageContext is 40; after a header pull postResults is null, so 0 + 20 =
						// 20 gives the first page.
						SerchModel myModel=new SerchModel(postResults.getResult(new ArrayList<AssortMoreObj>()).size()+20,KeyStr);
						HttpResultObject<List<AssortMoreObj>> results=myModel.getResultFromHttp(HttpTyte);
						if(results.isConnection())
						{
							List<AssortMoreObj> list = new ArrayList<AssortMoreObj>(postResults.getResult(new ArrayList<AssortMoreObj>()));
							list.addAll(results.getResult(new ArrayList<AssortMoreObj>()));
							postResults=results;
							postResults.setResult(list);
							handler.obtainMessage(COMPLETED, postResults).sendToTarget();
						}else
						{
							LOADFAILSTR=results.getErrorInfo();
							handler.obtainMessage(LOADFAIL).sendToTarget();
						}
					}else
					{
						handler.obtainMessage(FAILED).sendToTarget();
					}
				}
			}			
		};
		thread.start();
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Resets the rows before the reload, so MUSTSTR fetches the first page, and updates the
		// label at once from the cached time.
		postResults=null;
		SerchModel myModel=new SerchModel(0,KeyStr);
		timeString=myModel.getTime();
		handler.obtainMessage(REFRESH).sendToTarget();
		loadData(BufferManager.MUSTSTR);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// postResults is kept, so the next page is appended to the rows already shown.
		loadData(BufferManager.MUSTSTR);		
	}


	@Override
	public void onResume() {
		super.onResume();
		// Analytics page tracking; the start and resume calls here pair with the end and pause
		// calls in onPause.
		MobclickAgent.onPageStart("SerchActivity"); 
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SerchActivity"); 
		MobclickAgent.onPause(this);
	}

	/**
	 * 通过接口的方式，实现搜索对应分类的详细列表的下载接口
	 */
	class MoredownloadApk implements MoreDownloadOnClickInterface{

		/**
		 * Starts a download for the APK URL and name that the adapter passes for the tapped row.
		 */
		@Override
		public void downloadOnClick(String apkurl, String apkname) {
			DownloadApk down=new DownloadApk(SerchActivity.this, apkurl, apkname);
			down.download();				
		}

	}
}
