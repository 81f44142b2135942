/*
 * Publishes a supply or buy post made of the stored user name and the typed title and content. The
 * title extra picks the endpoint in onCreate. The confirm click posts on a worker thread through
 * post. The handler dismisses the progress dialog and closes the screen when succeeded reports
 * success. post and succeeded are static and are shared by the login, reply, letters and search
 * screens, which pass their own handlers.
 */
package com.daldeto.benkeinfosys.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布供应或求购信息：extra "title"为"发布供应信息"时提交到供应接口，否则到求购接口
 */
public class BKEnterprisePublishActivity extends Activity {
	private String postUrlString;
	private EditText titleEditText;
	private EditText contentEditText;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_publish);
		// The same extra is shown as the heading, so the text that picks the endpoint is also the
		// text the user sees.
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.activity_enterprise_publish_titleTextView)).setText(title);
		if ("发布供应信息".equals(title)) {
			postUrlString = BKDataUrls.getEnterpriseSupplyPostUrlString();
		} else {
			// Any other title, including a missing one, posts to the buy endpoint.
			postUrlString = BKDataUrls.getEnterpriseBuyPostUrlString();
		}
		titleEditText = (EditText) findViewById(R.id.activity_enterprise_publish_topicTitleEditText);
		contentEditText = (EditText) findViewById(R.id.activity_enterprise_publish_topicContentEditText);
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	public void onConfirmButtonClick(View view) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_name", BKUserDefault.getStringSharedPreference(this, BKUserDefault.getUserNameKey()));
			params.put("title", titleEditText.getText().toString());
			params.put("content", contentEditText.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog = ProgressDialog.show(this, "", "发布中...", true);
		post(postUrlString, params, handler);
	}

	/** 在工作线程提交参数，把回复(失败时为null)交给handler */
	public static void post(final String url, final JSONObject params, final Handler handler) {
		new Thread() {
			@Override
			public void run() {
				// The message code is 0 in every case; callers tell a failure by a null reply
				// object.
				handler.obtainMessage(0, new JSONParser().getJSONWithPostFromUrl(url, params)).sendToTarget();
			}
		}.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			if (succeeded(BKEnterprisePublishActivity.this, (JSONObject) msg.obj, "发布成功")) {
				finish();
			}
		}
	};

	/** 回复的success为1时提示成功，否则提示服务器的消息或网络失败 */
	public static boolean succeeded(Activity activity, JSONObject result, String successText) {
		// optInt gives 0 for a missing or unparsable success value, so such a reply counts as
		// refused.
		boolean success = result != null && result.optInt("success") == 1;
		// A refused reply shows its message field, which is "" if the field is absent.
		String text = result == null ? "网络不给力，请检查网络链接" : success ? successText : result.optString("message");
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		return success;
	}
}
