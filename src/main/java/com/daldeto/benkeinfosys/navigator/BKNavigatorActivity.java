/*
 * Fragment that shows the navigation page from BKDataUrls in a WebView with back, forward, refresh
 * and stop buttons. onActivityCreated sets up the top bar and a progress dialog, checks the
 * network and only then calls initData. initData wires the buttons to one shared listener and
 * loads the page. The WebView's client keeps followed links inside the view and dismisses the
 * dialog when a page finishes.
 */
package com.daldeto.benkeinfosys.navigator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ADTopBarView;

public class BKNavigatorActivity extends Fragment {
	
	private WebView webView;
	private Button browserNavBar_pre,browserNavBar_next,browserNavBar_refresh,browserNavBar_stop;
    private ProgressDialog progressDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Only inflates; the views are looked up later in initData, through the activity.
		return inflater.inflate(R.layout.activity_navigator, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ADTopBarView ad = new ADTopBarView(getActivity());
		ad.tvTitle.setText("网址导航");
		ad.btn_ListMenu_left.setVisibility(View.VISIBLE);
		ad.btn_ListMenu_right.setVisibility(View.VISIBLE);
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
		progressDialog.setCancelable(true);

		boolean networkState = CheckNet.checkNetWorkInfo(getActivity());
		// When offline, initData never runs, so the buttons get no listener and webView stays
		// null, and the listener is never reached.
		if (!networkState) {
			Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}else {
			initData();
		}
	}

	/**
	 * Matches the clicked view by identity against the four buttons found in initData; other views
	 * are ignored.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v==browserNavBar_pre){
				webView.goBack();
			}else if(v==browserNavBar_next){
				webView.goForward();
			}else if(v==browserNavBar_refresh){
				webView.reload();    
			}else if(v==browserNavBar_stop){
				webView.stopLoading();     
			}
		}
	};
	
	@SuppressLint("SetJavaScriptEnabled")
	public void initData(){
		// Looks up through the activity, not the fragment's own view, so these ids must resolve in
		// the activity's view hierarchy.
		browserNavBar_pre = (Button) getActivity().findViewById(R.id.activity_read_browserNavBar_pre);
		browserNavBar_next = (Button) getActivity().findViewById(R.id.activtiy_read_browserNavBar_next);
		browserNavBar_refresh = (Button) getActivity().findViewById(R.id.activity_read_browserNavBar_refresh);
		browserNavBar_stop = (Button) getActivity().findViewById(R.id.activtiy_read_browserNavBar_stop);
		browserNavBar_pre.setOnClickListener(listener);
		browserNavBar_next.setOnClickListener(listener);
		browserNavBar_refresh.setOnClickListener(listener);
		browserNavBar_stop.setOnClickListener(listener);
	    webView=(WebView) getActivity().findViewById(R.id.activity_navigator_webView);
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setSupportZoom(true);   
	    webView.getSettings().setBuiltInZoomControls(true);   
	    webView.loadUrl(BKDataUrls.getNavigatorUrlString());
	    webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps every followed link in this
				// WebView instead of handing it to another app.
				view.loadUrl(url);
                return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				// Only the first finished page finds the dialog showing; later navigations skip
				// the dismiss.
				if(progressDialog.isShowing()&&(progressDialog!=null)){
					progressDialog.dismiss();
	            }
			}
		});
	}
}
