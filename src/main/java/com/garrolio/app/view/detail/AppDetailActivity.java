/*
 * Shows the details of one app whose id comes from the MENUID intent extra. onCreate opens a
 * progress dialog and starts a load in DBSTR mode; the handler fills the views on the UI thread
 * and, after that first completion, starts a second load in CHECKSTR mode that checks the network
 * and replaces the list with fresh server data. The loader threads and the handler share
 * detaillist, obj and CheckType. Clicks download the APK, share the app, go back, or toggle the
 * description between a fixed height and full height.
 */
package com.garrolio.app.view.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosysyundu.R;
import com.umeng.analytics.MobclickAgent;
import com.garrolio.app.serch.SerchActivity;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.view.application.ApplicationObj;
import com.garrolio.app.view.util.ADTopBarView;
import com.garrolio.app.view.util.ADUtil;
import com.garrolio.app.view.util.CommonUtils;
import com.garrolio.app.view.util.DetailWebView;
import com.garrolio.app.view.util.DownloadApk;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class AppDetailActivity extends Activity {
	/**
	 * Message codes passed from the loader thread to the handler.
	 */
	private static final int DETAILCOMPLETED = 0;
	private static final int FAILED = 1;
	private static final int LOADFAIL = 2;
	private static final int WEBVIEW = 3;
	private String ID;
	public static String MENUID = "MENUID";
	private ADTopBarView topBarView;// 标题栏View

	/**
	 * true means the description is collapsed to its fixed height; each tap on the more icon flips
	 * it.
	 */
	private Boolean flag = true;
	/**
	 * Starts as an empty object so click handlers can call its getters before any data arrives.
	 */
	private DeatilObj obj = new DeatilObj();
	/**
	 * Filled by the loader thread and read by the handler; the CHECKSTR pass clears it before
	 * adding fresh results.
	 */
	private List<DeatilObj> detaillist = new ArrayList<DeatilObj>();
	private ProgressDialog progressDialog;
	List<ApplicationObj> calssilist;
	private ImageView app_detail_icon, app_detail_more;
	private TextView app_detail_titel, app_detail_loadsize, app_detail_version,
			app_detail_size, app_detail_time, app_detail_language,
			app_detail_versiontext;
	private RatingBar app_detail_ratingBar;
	private DetailWebView app_detail_subtitile;
	private ListView app_bg_listview;
	private LinearLayout detail_renzheng_linear;
	private Button app_detail_btload;
	private ImageView app_detail_share;
	/**
	 * Set by the loader thread to the mode of the load in progress; the handler uses it to decide
	 * whether to clear the certification row and whether to start the second load.
	 */
	private String CheckType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Activity上面的标题
		setContentView(R.layout.activity_appdetail);

		// The launching intent must carry extras containing MENUID.
		ID = getIntent().getExtras().getString(MENUID);
		initView();
		progressDialog = ProgressDialog.show(AppDetailActivity.this, "",
				"加载中...", true);
		// Cancelable so the user can dismiss the dialog while loading continues in the background.
		progressDialog.setCancelable(true);
		// Starts from buffered data; the handler chains the CHECKSTR load once this one completes.
		loadData(BufferManager.DBSTR);
	}

	public void initView() {
		topBarView = new ADTopBarView(this);
		topBarView.btn_ListMenu_left.setVisibility(View.GONE);
		topBarView.btn_ListMenu_right.setVisibility(View.GONE);
		topBarView.app_detail_back.setVisibility(View.VISIBLE);
		topBarView.app_detail_load.setVisibility(View.VISIBLE);
		topBarView.app_detail_serch.setVisibility(View.GONE);
		topBarView.app_detail_back.setOnClickListener(listener);
		topBarView.app_detail_load.setOnClickListener(listener);
		topBarView.app_detail_serch.setOnClickListener(listener);
		topBarView.tvTitle.setText("");
		LinearLayout app_detail_linear = (LinearLayout) findViewById(R.id.app_detail_linear);
		detail_renzheng_linear = (LinearLayout) findViewById(R.id.detail_renzheng_linear);
		app_detail_icon = (ImageView) findViewById(R.id.app_detail_icon);
		app_detail_titel = (TextView) findViewById(R.id.app_detail_titel);
		app_detail_ratingBar = (RatingBar) findViewById(R.id.app_detail_ratingBar);
		app_detail_loadsize = (TextView) findViewById(R.id.app_detail_loadsize);
		app_bg_listview = (ListView) findViewById(R.id.app_bg_listview);
		app_detail_more = (ImageView) findViewById(R.id.app_detail_more);
		app_detail_more.setOnClickListener(listener);
		app_detail_version = (TextView) findViewById(R.id.app_detail_version);
		app_detail_size = (TextView) findViewById(R.id.app_detail_size);
		app_detail_time = (TextView) findViewById(R.id.app_detail_time);
		app_detail_language = (TextView) findViewById(R.id.app_detail_language);
		app_detail_subtitile = (DetailWebView) findViewById(R.id.app_detail_subtitile);
		app_detail_subtitile.initView();
		app_detail_subtitile.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops taps on links in the description from navigating the view
				// anywhere.
				return true;
			}
		});
		app_detail_versiontext = (TextView) findViewById(R.id.app_detail_versiontext);
		app_detail_btload = (Button) findViewById(R.id.app_detail_btload);
		app_detail_btload.setOnClickListener(listener);
		app_detail_share = (ImageView) findViewById(R.id.app_detail_share);
		app_detail_share.setOnClickListener(listener);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2.width = UiUtil.getDisplayWidth(this);
		// Collapsed description height is a quarter of the screen width, e.g. 720 * 80 / 320 = 180
		// pixels.
		layoutParams2.height = UiUtil.getDisplayWidth(this) * 80 / 320;
		app_detail_subtitile.setLayoutParams(layoutParams2);
		layoutParams.width = UiUtil.getDisplayWidth(this);
		// Header height is 73/480 of the screen height, e.g. 800 * 73 / 480 = 121 pixels after
		// integer division.
		layoutParams.height = UiUtil.getDisplayHight(this) * 73 / 480;
		app_detail_linear.setLayoutParams(layoutParams);
	}

	/**
	 * 转换文件大小
	 */
	public String FormetFileSize(long fileS) {
		// Picks the largest binary unit below the size and formats with two decimals; "#.00" omits
		// a leading zero, e.g. 512 gives "512.00B", 1536 gives "1.50K", 5242880 gives "5.00M".
		long filesize = fileS;
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (filesize < 1024) {
			fileSizeString = df.format((double) filesize) + "B";
		} else if (filesize < 1048576) {
			fileSizeString = df.format((double) filesize / 1024) + "K";
		} else if (filesize < 1073741824) {
			fileSizeString = df.format((double) filesize / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) filesize / 1073741824) + "G";
		}
		return fileSizeString;
	}

	/**
	 * 转换下载量
	 */
	public String FormetDownCount(long fileS) {
		// Counts below 10000 are shown as plain integers; larger ones are scaled to a Chinese unit
		// with two decimals, e.g. 25000 gives "2.50万" and 3000000 gives "3.00百万".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS < 10000) {
			fileSizeString = fileS + "";
		} else if (fileS < 1000000) {
			fileSizeString = df.format((double) fileS / 10000) + "万";
		} else if (fileS < 10000000) {
			fileSizeString = df.format((double) fileS / 1000000) + "百万";
		} else if (fileS < 100000000) {
			fileSizeString = df.format((double) fileS / 10000000) + "千万";
		} else {
			fileSizeString = df.format((double) fileS / 100000000) + "亿";
		}
		return fileSizeString;
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View clickedView) {
			// Both branches post WEBVIEW; the handler reads the newly flipped flag to choose
			// collapsed or full height.
			if (clickedView == app_detail_more) {
				if (flag.booleanValue()) {
					flag = false;
					handler.obtainMessage(WEBVIEW).sendToTarget();
				} else {
					flag = true;
					handler.obtainMessage(WEBVIEW).sendToTarget();
				}
			} else if (clickedView == topBarView.app_detail_back) {
				AppDetailActivity.this.finish();
			} else if (clickedView == topBarView.app_detail_load) {
				// Downloading is attempted only when ADUtil.isNull reports the APK URL as present;
				// the bottom download button does the same.
				if (!ADUtil.isNull(obj.getApkurl())) {
					new DownloadApk(AppDetailActivity.this, obj.getApkurl(),
							obj.getAppName()).download();
				}
			} else if (clickedView == topBarView.app_detail_serch) {
				Intent intent = new Intent();
				intent.setClass(AppDetailActivity.this, SerchActivity.class);
				intent.putExtra(SerchActivity.KEY, "");
				startActivity(intent);
			} else if (clickedView == app_detail_btload) {
				if (!ADUtil.isNull(obj.getApkurl())) {
					new DownloadApk(AppDetailActivity.this, obj.getApkurl(),
							obj.getAppName()).download();
				}
			} else if (clickedView == app_detail_share) {
				// Shares the app name together with the id this screen was opened with.
				CommonUtils.shareUrl(AppDetailActivity.this, obj.getAppName(),
						ID);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DETAILCOMPLETED:
				// An empty result leaves the views unchanged, but the dialog is still dismissed
				// and the CHECKSTR load is still chained below.
				if (detaillist.size() > 0) {
					obj = detaillist.get(0);
					ImageManager2.from(AppDetailActivity.this).displayImage(
							app_detail_icon, obj.getIcon(), 0);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// On the CHECKSTR pass the row is emptied first, so the refreshed labels
					// replace those added by the buffered pass instead of doubling them.
					if (CheckType.equals(BufferManager.CHECKSTR)) {
						detail_renzheng_linear.removeAllViews();
					}
					// Each comma-separated entry becomes a check icon followed by its text; icons
					// are a 22nd of the screen width square, e.g. 720 / 22 = 32 pixels, and all
					// share one params object.
					String[] imageStrings = obj.getRenzheng_market().split(",");
					for (int i = 0; i < imageStrings.length; i++) {
						ImageView img = new ImageView(AppDetailActivity.this);
						layoutParams.width = UiUtil
								.getDisplayWidth(AppDetailActivity.this) / 22;
						layoutParams.height = UiUtil
								.getDisplayWidth(AppDetailActivity.this) / 22;
						img.setLayoutParams(layoutParams);
						img.setImageResource(R.drawable.app_detail_select);

						TextView textView = new TextView(
								AppDetailActivity.this);
						textView.setText(imageStrings[i] + "  ");
						detail_renzheng_linear.addView(img);
						detail_renzheng_linear.addView(textView);
					}
					app_detail_titel.setText(obj.getAppName());
					app_detail_ratingBar.setNumStars(5);
					// Locale.US forces a '.' separator so Float.valueOf can parse the text back;
					// the rating is rounded to one decimal, e.g. "3.76" becomes 3.8.
					DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
					String ratingText = decimalFormat.format(Float.valueOf(obj
							.getAverageRating()));
					app_detail_ratingBar.setRating(Float.valueOf(ratingText));
					app_detail_loadsize.setText(obj.getAppDownCount() + "下载量");
					app_detail_version.setText(obj.getVersionName());
					// Numeric sizes are taken as bytes and formatted; anything else is shown as
					// received.
					if (ADUtil.isNumeric(obj.getFileSize())) {
						app_detail_size.setText(FormetFileSize(Long
								.valueOf(obj.getFileSize())));
					} else {
						app_detail_size.setText(obj.getFileSize());
					}
					// Only the first ten characters are shown; shorter values leave the field's
					// previous text.
					if (obj.getApkPublishTime().length() >= 10) {
						String time = obj.getApkPublishTime().substring(0, 10);
						app_detail_time.setText(time);
					}
					app_detail_language.setText(obj.getLanguage());
					app_detail_subtitile.loadData(obj.getEditorIntro());
					app_detail_versiontext.setText(obj.getVersionUpdate());

					// The images field is parsed as a JSON array of strings; a parse error leaves
					// only the entries read so far.
					List<String> list = new ArrayList<String>();

					try {
						JSONArray jsonArray = new JSONArray(obj.getImages());
						for (int i = 0; i < jsonArray.length(); i++) {
							list.add(jsonArray.getString(i));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The gallery adapter is set only when at least one image was read.
					if (list.size() > 0) {
						AppDeatilBGAdapter adapter = new AppDeatilBGAdapter(
								AppDetailActivity.this, list);
						app_bg_listview.setAdapter(adapter);
					}
				}
				progressDialog.dismiss();
				// Only the DBSTR completion starts another load, so at most two loads run per
				// screen and the CHECKSTR result never chains further.
				if (CheckType.equals(BufferManager.DBSTR)) {
					loadData(BufferManager.CHECKSTR);
				}
				break;
			case FAILED:
				Toast.makeText(AppDetailActivity.this, "网络不给力，请检查网络链接",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			case LOADFAIL:
				// LOADFAIL carries the server's error info in msg.obj.
				Toast.makeText(AppDetailActivity.this, "" + msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			case WEBVIEW:
				// Collapsed uses the same width*80/320 height as initView; expanded wraps content,
				// and the intro is reloaded after resizing in both cases.
				if (flag) {
					app_detail_more.setImageResource(R.drawable.app_detail_more0);
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams2.width = UiUtil
							.getDisplayWidth(AppDetailActivity.this);
					layoutParams2.height = UiUtil
							.getDisplayWidth(AppDetailActivity.this) * 80 / 320;
					app_detail_subtitile.setLayoutParams(layoutParams2);
					if (!ADUtil.isNull(obj.getEditorIntro())) {
						app_detail_subtitile.loadData(obj.getEditorIntro());
					}
				} else {
					app_detail_more.setImageResource(R.drawable.app_detail_more1);
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					app_detail_subtitile.setLayoutParams(layoutParams2);
					if (!ADUtil.isNull(obj.getEditorIntro())) {
						app_detail_subtitile.loadData(obj.getEditorIntro());
					}
				}
				break;
			}
		}
	};

	/**
	 * Runs the fetch on a new thread and reports back through the handler. DBSTR always posts
	 * DETAILCOMPLETED, even when the result is empty; CHECKSTR first checks the network, then
	 * posts FAILED, LOADFAIL or DETAILCOMPLETED.
	 */
	private void loadData(String HttpTyte) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				// Set on the loader thread before fetching, so the handler sees the mode of the
				// most recently started load.
				CheckType = HttpTyte;
				if (HttpTyte.equals(BufferManager.DBSTR)) {
					DetailModel myModel = new DetailModel(ID);
					HttpResultObject<List<DeatilObj>> results = myModel
							.getResultFromHttp(HttpTyte);
					// An empty list is passed as the fallback so addAll always receives a list.
					detaillist.addAll(results.getResult(new ArrayList<DeatilObj>()));
					handler.obtainMessage(DETAILCOMPLETED).sendToTarget();
				} else if (HttpTyte.equals(BufferManager.CHECKSTR)) {
					if (CheckNet.checkNetWorkInfo(AppDetailActivity.this)) {
						DetailModel myModel = new DetailModel(ID);
						HttpResultObject<List<DeatilObj>> resultObject = myModel
								.getResultFromHttp(HttpTyte);
						if (resultObject.isConnection()) {
							// Empties the list so the server data replaces the buffered entries
							// instead of being appended.
							detaillist.removeAll(detaillist);
							detaillist.addAll(resultObject.getResult(new ArrayList<DeatilObj>()));
							handler.obtainMessage(DETAILCOMPLETED)
									.sendToTarget();
						} else {
							handler.obtainMessage(LOADFAIL,
									resultObject.getErrorInfo())
									.sendToTarget();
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
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AppDetailActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AppDetailActivity");// 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
		MobclickAgent.onPause(this);
	}

}
