/*
 * Sends a reply letter to the author of a listed post. The click posts letter_id, ctype and
 * anotherUser_id from the launching intent's extras, along with the stored user name and the typed
 * content, through BKEnterprisePublishActivity.post. The handler dismisses the progress dialog and
 * closes the screen once BKEnterprisePublishActivity.succeeded reports success.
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

import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给一条供应/求购信息的发布者回信：letter_id、ctype和anotherUser_id来自列表
 */
public class BKEnterpriseReplyActivity extends Activity {
	private EditText contentEditText;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_reply);
		contentEditText = (EditText) findViewById(R.id.activity_enterprise_reply_inputContentEditText);
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	public void onSendButtonClick(View view) {
		JSONObject params = new JSONObject();
		try {
			// The extras are read at click time; a missing extra is null, so its key is left out
			// of the JSON body.
			params.put("letter_id", getIntent().getStringExtra("letter_id"));
			params.put("ctype", getIntent().getStringExtra("ctype"));
			params.put("anotherUser_id", getIntent().getStringExtra("anotherUser_id"));
			params.put("user_name", BKUserDefault.getStringSharedPreference(this, BKUserDefault.getUserNameKey()));
			params.put("content", contentEditText.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog = ProgressDialog.show(this, "", "发送中...", true);
		BKEnterprisePublishActivity.post(BKDataUrls.getEnterpriseReplyUrlString(), params, handler);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			// On failure the screen stays open and keeps the typed content, so the user can send
			// again.
			if (BKEnterprisePublishActivity.succeeded(BKEnterpriseReplyActivity.this, (JSONObject) msg.obj, "回复成功")) {
				finish();
			}
		}
	};
}
