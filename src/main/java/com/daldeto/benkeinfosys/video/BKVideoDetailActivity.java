/*
 * Sets the title from "videoName" and loads "videoLink" in a WebView with JavaScript switched on.
 * The plain WebViewClient keeps any followed link inside this WebView instead of handing it to a
 * browser. The back button just finishes.
 */
package com.daldeto.benkeinfosys.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

/**
 * Shows the "videoName" extra as title and opens the "videoLink" page in a WebView.
 */
public class BKVideoDetailActivity extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_detail);

		((TextView) findViewById(R.id.activity_video_detail_titleTextView)).setText(getIntent().getStringExtra("videoName"));
		WebView webView = (WebView) findViewById(R.id.activity_video_detail_webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("videoLink"));
	}

	public void onBackButtonClick(View view) {
		finish();
	}
}
