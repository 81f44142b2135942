/*
 * Shows the stored user name after a label, with back and logout buttons; logout writes "NO" as
 * the login state through BKUserDefault and closes the screen, but leaves the stored user name in
 * place.
 */
package com.daldeto.benkeinfosys.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosysyundu.R;

/**
 * 账号信息：显示登录的用户名，注销后登录状态为NO
 */
public class BKAccountDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_detail);
		TextView userNameTextView = (TextView) findViewById(R.id.activity_account_detail_userNameTitleTextView);
		// A user name that was never saved reads as "", so only the label text shows.
		userNameTextView.setText(getString(R.string.account_detail_username)
				+ BKUserDefault.getStringSharedPreference(this, BKUserDefault.getUserNameKey()));
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	public void onLogoutButtonClick(View view) {
		new BKUserDefault().seveLoginedKey(this, "NO");
		finish();
	}
}
