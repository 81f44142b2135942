/*
 * Each request starts a new thread that fetches one page of shows for the category extra and
 * parses the "shows" array into beans. The result is sent to the main thread as a message. The
 * handler then replaces or extends the shared list and notifies the adapter. page holds the last
 * page that arrived, so a failed load leaves it unchanged and the next pull up asks for the same
 * page again.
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
import android.widget.TextView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.external.XListView.XListView;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.sdk.video.BKVideoAdapter;
import com.daldeto.benkeinfosys.sdk.video.BKVideoObject;
import com.daldeto.benkeinfosysyundu.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The shows of the "category" extra, a page at a time: pull down reloads page 1, pull up adds the
 * next page; a tap opens BKVideoDetailActivity.
 */
public class BKVideoActivity extends Activity implements XListView.IXListViewListener {
	private static final String TAG_VIDEO_STRING = "shows";
	private static final int FAILED = 0;
	private static final int COMPLETED = 1;
	private String categoryString;
	/**
	 * Sort order sent with every request; nothing here changes it.
	 */
	private String orderByString = "view-today-count";
	/**
	 * Last page shown; it starts at 1 and only the handler updates it.
	 */
	private int page = 1;
	/**
	 * The same list object the adapter holds, so it is changed in place and never replaced.
	 */
	private List<BKVideoObject> list = new ArrayList<BKVideoObject>();
	private BKVideoAdapter adapter;
	private XListView xListView;
	private ProgressDialog progressDialog;

	/**
	 * A COMPLETED message carries the page number in arg1 and its shows in obj; page 1 replaces
	 * the list, a later page is added to it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == COMPLETED) {
				if (msg.arg1 == 1) {
					// Example: after pages 1 to 3 are shown, a pull down loads page 1 again, which
					// clears the list and sets page back to 1.
					list.clear();
				}
				@SuppressWarnings("unchecked")
				List<BKVideoObject> shows = (List<BKVideoObject>) msg.obj;
				list.addAll(shows);
				// Taken from the reply, so page only advances once a page has actually arrived.
				page = msg.arg1;
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(BKVideoActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			}
			// Runs on success and failure alike, so both XListView spinners and the dialog always
			// end.
			progressDialog.dismiss();
			xListView.stopRefresh();
			xListView.stopLoadMore();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		categoryString = getIntent().getStringExtra("category");
		((TextView) findViewById(R.id.activity_video_titleTextView)).setText(categoryString);

		xListView = (XListView) findViewById(R.id.activity_video_videoListView);
		adapter = new BKVideoAdapter(this, list);
		xListView.setAdapter(adapter);
		xListView.setXListViewListener(this);
		xListView.setPullLoadEnable(true);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BKVideoObject video = (BKVideoObject) parent.getItemAtPosition(position);
				Intent intent = new Intent(BKVideoActivity.this, BKVideoDetailActivity.class);
				intent.putExtra("videoLink", video.getPlay_link());
				intent.putExtra("videoName", video.getName());
				startActivity(intent);
			}
		});

		// Cancelable so the user can close the dialog early; the load keeps running, and the
		// handler dismisses it again when done.
		progressDialog = ProgressDialog.show(this, "", "加载中...", true);
		progressDialog.setCancelable(true);
		// Without a connection no load starts, and the list stays empty until a pull down retries.
		if (!CheckNet.checkNetWorkInfo(this)) {
			Toast.makeText(this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		} else {
			loadVideoData(1);
		}
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	private void loadVideoData(final int pageToLoad) {
		new Thread() {
			@Override
			public void run() {
				// The message starts as FAILED and becomes COMPLETED only when both the request
				// and the parsing succeed, so any failure reaches the handler as a toast.
				Message msg = handler.obtainMessage(FAILED);
				JSONObject jsonObject = new JSONParser().getJSONFromUrl(
						BKDataUrls.getVideoUrlString(categoryString, orderByString, pageToLoad));
				if (jsonObject != null) {
					try {
						// getJSONs may return an empty or partial list on bad JSON; even an empty
						// list counts as COMPLETED.
						msg.obj = new JsonToBeanUtil<BKVideoObject>().getJSONs(
								jsonObject.getJSONArray(TAG_VIDEO_STRING).toString(), BKVideoObject.class);
						msg.what = COMPLETED;
						msg.arg1 = pageToLoad;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void onRefresh() {
		loadVideoData(1);
	}

	@Override
	public void onLoadMore() {
		// With page 2 shown, a pull up requests page 3.
		loadVideoData(page + 1);
	}
}
