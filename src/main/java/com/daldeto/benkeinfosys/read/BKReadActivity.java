/*
 * Shows a remote reading page in a WebView inside a support-library fragment, with back, forward,
 * reload and stop buttons. After the host activity is created, a loading dialog opens and a
 * network check picks the path. When offline, a short toast appears and the dialog closes. When
 * online, initData wires the buttons and starts the load. The dialog is shared state that the
 * WebViewClient closes when a page finishes.
 */
package com.daldeto.benkeinfosys.read;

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

public class BKReadActivity extends Fragment {

	private WebView webView;
	private Button browserNavBar_pre;
	private Button browserNavBar_next;
	private Button browserNavBar_refresh;
	private Button browserNavBar_stop;

	ProgressDialog progressDialog;

	/**
	 * One listener serves all four buttons and picks the action by comparing the clicked view's
	 * identity with the button fields, which initData fills before attaching it.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (v == browserNavBar_pre) {
				webView.goBack();
			} else if (v == browserNavBar_next) {
				webView.goForward();
			} else if (v == browserNavBar_refresh) {
				webView.reload();
			} else if (v == browserNavBar_stop) {
				webView.stopLoading();
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.activity_read, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ADTopBarView adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText("阅读中心");
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);

		
		// The dialog is indeterminate and cancelable, so the user can close it with back if no
		// page ever finishes.
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
		progressDialog.setCancelable(true);
		
		boolean networkState = CheckNet
				.checkNetWorkInfo(getActivity());
		if (!networkState) {
			Toast.makeText(getActivity(), "网络不给力，请检查网络链接",
					Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		} else {
			initData();
		}

	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initData() {

		browserNavBar_pre = (Button) getActivity().findViewById(
				R.id.activity_read_browserNavBar_pre);
		browserNavBar_next = (Button) getActivity().findViewById(
				R.id.activtiy_read_browserNavBar_next);
		browserNavBar_refresh = (Button) getActivity().findViewById(
				R.id.activity_read_browserNavBar_refresh);
		browserNavBar_stop = (Button) getActivity().findViewById(
				R.id.activtiy_read_browserNavBar_stop);

		browserNavBar_pre.setOnClickListener(listener);
		browserNavBar_next.setOnClickListener(listener);
		browserNavBar_refresh.setOnClickListener(listener);
		browserNavBar_stop.setOnClickListener(listener);

		// The WebView is found in the fragment's own view, so getView() must already return the
		// view inflated in onCreateView.
		webView = (WebView) getView()
				.findViewById(R.id.activity_read_webView);
		// Settings are applied before loadUrl so the first page already runs with JavaScript and
		// zoom.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(BKDataUrls.getReadUrlString());
		webView.setWebViewClient(new WebViewClient() {
			// Loading the URL in the same view and returning true keeps link navigation inside
			// this WebView.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			// This runs for every finished page, including later navigations, so the dialog is
			// closed only while it is still showing.
			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog.isShowing() && progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		});
	}
}
