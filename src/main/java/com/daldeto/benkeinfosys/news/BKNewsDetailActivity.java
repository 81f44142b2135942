package com.daldeto.benkeinfosys.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldeto.benkeinfosysyundu.R;

/**
 * Shows the news page of the "linkString" extra in a WebView.
 */
public class BKNewsDetailActivity extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);

		WebView webView = (WebView) findViewById(R.id.activity_news_detailWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open in this WebView, not in an outside browser.
		webView.setWebViewClient(new WebViewClient());
		// The page comes only from the "linkString" extra; the launching activity has to supply
		// it.
		webView.loadUrl(getIntent().getStringExtra("linkString"));
	}

	public void onBackButtonClick(View view) {
		finish();
	}
}
