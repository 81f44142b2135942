/*
 * Sends the typed user name and password as a JSON body to the login endpoint on a worker thread
 * through BKEnterprisePublishActivity.post, with a progress dialog shown meanwhile. The reply
 * reaches the handler on the main thread. The handler dismisses the dialog and lets
 * BKEnterprisePublishActivity.succeeded show the outcome. On success it stores "YES" and the user
 * name through BKUserDefault and closes the screen.
 */
package com.daldeto.benkeinfosys.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosys.enterprise.BKEnterprisePublishActivity;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号登录：用户名和密码提交到登录接口，成功后保存登录状态和用户名
 */
public class BKAccountLoginActivity extends Activity {
	private EditText userNameEditText;
	private EditText passwordEditText;
	private ProgressDialog progressDialog;
	/**
	 * Kept from the click so that the handler, which runs later, stores the name that was actually
	 * sent.
	 */
	private String userNameString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_login);
		userNameEditText = (EditText) findViewById(R.id.activity_account_login_userNameEditText);
		passwordEditText = (EditText) findViewById(R.id.activity_account_login_passwordEditText);
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	public void onLoginButtonClick(View view) {
		userNameString = userNameEditText.getText().toString();
		String passwordString = passwordEditText.getText().toString();
		// Empty fields stop here, before any dialog or request starts; whitespace-only values
		// still pass.
		if (userNameString.equals("") || passwordString.equals("")) {
			Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("user_name", userNameString);
			params.put("password", passwordString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog = ProgressDialog.show(this, "", "登录中...", true);
		BKEnterprisePublishActivity.post(BKDataUrls.getAccountLoginUrlString(), params, handler);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissed first, whether the reply is a success, a refusal or null.
			progressDialog.dismiss();
			// 拒绝时提示服务器的消息
			if (BKEnterprisePublishActivity.succeeded(BKAccountLoginActivity.this, (JSONObject) msg.obj, "登录成功")) {
				BKUserDefault userDefault = new BKUserDefault();
				userDefault.seveLoginedKey(BKAccountLoginActivity.this, "YES");
				userDefault.seveUserNameKey(BKAccountLoginActivity.this, userNameString);
				finish();
			}
		}
	};
}
