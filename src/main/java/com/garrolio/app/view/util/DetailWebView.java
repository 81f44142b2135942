/*
 * A WebView that displays HTML fragments with rewritten image addresses and clickable images.
 * loadData passes the HTML through checkImg, which uses Jsoup to point old-server and relative
 * upload paths at the configured host. It then loads the result with no base URL. When a page
 * finishes, the client injects script that routes each image click to the imagelistner bridge,
 * which prints the image URL. Only the single-argument constructor runs initView; the attribute
 * constructors keep default settings and leave mContext unset.
 */
package com.garrolio.app.view.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * detail webview
 * 
 */
@SuppressLint({ "InlinedApi", "NewApi" })
public class DetailWebView extends WebView {

	// Set only by the single-argument constructor; handed to the JavaScript bridge.
	private Context mContext;
	// Old upload prefix, replaced as a whole by the configured host's upload path.
	private final static String old_sevices_ip = "http://uploads.old-server.example/uploadfiles";
	// Relative upload prefix, replaced the same way.
	private final static String repalce_serices = "../uploadfiles";

	// Rebuilt on each call from ProjectConfig.DEFAULT_SERVICEHOST.
	private static String new_sevices_ip() {
		return "http://" + ProjectConfig.DEFAULT_SERVICEHOST + "/uploadfiles";
	}

	public DetailWebView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	// Does not call initView, so JavaScript, the bridge and the custom client are not installed.
	public DetailWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DetailWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Requests a redraw on every measure pass before the normal measurement.
		invalidate();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void loadData(String html) {
		// The base URL is null, so relative paths cannot resolve; this is why checkImg makes
		// upload paths absolute first.
		loadDataWithBaseURL(null, checkImg(html), "text/html", "utf-8", null);
	}

	// 将相对路径及旧服务器的图片地址替换为服务器地址
	public String checkImg(String html) {
		// Jsoup wraps a fragment in html/head/body, so the returned string is a full document.
		Document doc = Jsoup.parse(html);
		Elements pngs = doc.select("img[src]");
		String imgUrl = "";
		for (Element element : pngs) {
			imgUrl = element.attr("src");
			if (imgUrl.trim().startsWith("../") || imgUrl.indexOf(old_sevices_ip) >= 0) {
				if (imgUrl.indexOf(old_sevices_ip) >= 0) {
					imgUrl = imgUrl.replace(old_sevices_ip, new_sevices_ip());
				} else if (imgUrl.indexOf(repalce_serices) >= 0) {
					imgUrl = imgUrl.replace(repalce_serices, new_sevices_ip());
				}
				element.attr("src", imgUrl);
			}
		}
		return doc.toString();
	}

	public void initView() {

		// setBackgroundColor must come first, so that getBackground returns a drawable whose alpha
		// can be cleared.
		setBackgroundColor(0); // transparent
		getBackground().setAlpha(0); // transparent
		WebSettings webSettings = this.getSettings();
		// JavaScript is required for the injected image-click script.
		this.getSettings().setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		// The bridge is added only on API 17 and later, where only methods annotated with
		// @JavascriptInterface are exposed to the page. On older versions the injected handlers
		// find no imagelistner object.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			this.addJavascriptInterface(new DetailWebView.JavascriptInterface(
					mContext), "imagelistner");
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Forces software rendering for this view instead of hardware layers.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// This client injects the image-click script after each page load.
		this.setWebViewClient(new DetailWebView.MyWebViewClient());

		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);

	}

	// Exposed to page script as window.imagelistner. Its name matches the annotation's, so the
	// annotation is written fully qualified on openImage.
	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		@android.webkit.JavascriptInterface
		public void openImage(String img) {
			// Only prints the clicked image's URL to standard output.
			System.out.println(img);
		}

	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// The default result lets the WebView load the URL itself.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is switched on again at the start and end of every page, in case settings
			// were changed in between.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			// html加载完成之后，添加监听图片的点击js函数
			DetailWebView.this.addImageClickListner();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	// A javascript: URL runs in the current page and replaces the onclick of each img present at
	// that moment. Images added later get no handler until the next page finish.
	private void addImageClickListner() {
		loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  "
				+ "        window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}

	// for test
	private String testString() {
		return "<p style=\"line-height: 25px; margin: 12px 0px; font-family: 宋体; padding: 0px;\"><span style=\"font-size: small;\">冰爽的水晶，甜美的果冻是不是听起来就觉得清爽！这个夏天水钻高跟凉鞋登上了年度最受欢迎的时尚舞台：海洋蓝，骚气黄，高贵黑，如同炫风一样冲击着整个夏天的MM们，连郭妹妹都show出了那1万7的镶钻鞋，如果你也想成为镜头前的时尚宠儿，那接下来的三款鞋子，是必不可少的哦！</span></p><p style=\"line-height: 25px; margin: 12px 0px; font-family: 宋体; padding: 0px;\"><span style=\"font-size: small;\">关键词：凉鞋　水钻 高贵</span></p><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><div style=\"margin: 0px; padding: 0px;\"><span style=\"font-size: small;\"><img style=\"border: 1px solid #000000; margin: 4px;\" src=\"http://i7.hexunimg.cn/2013-06-19/155304399.jpg\" border=\"1\" alt=\"明亮清爽水钻凉鞋\" width=\"500\" height=\"172\" /></span></div></div><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><span style=\"font-size: small;\">明亮清爽水钻凉鞋</span></div><p style=\"line-height: 25px; margin: 12px 0px; font-family: 宋体; padding: 0px;\"><span style=\"font-size: small;\">超高跟加超高防水台，实际上只有7公分高跟鞋，配上闪闪的水钻，绝对是街上最抢眼的，适合穿上他出入各种高档场合，听说某两位明星就是穿这双鞋在同一个场合撞鞋的哦！</span></p><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><div style=\"margin: 0px; padding: 0px;\"><span style=\"font-size: small;\"><img style=\"border: 1px solid #000000; margin: 4px;\" src=\"http://i9.hexunimg.cn/2013-06-19/155304400.jpg\" border=\"1\" alt=\"高贵黑单扣鱼嘴鞋\" align=\"middle\" /></span></div></div><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><span style=\"font-size: small;\">高贵黑单扣鱼嘴鞋</span></div><p style=\"line-height: 25px; margin: 12px 0px; font-family: 宋体; padding: 0px;\"><span style=\"font-size: small;\">办公室里女王的至尊宠爱，捍卫一姐的地位，不仅仅只是外表的美丽，你更需要一种气质，让人无法直视的气质，它来自于高贵！</span></p><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><div style=\"margin: 0px; padding: 0px;\"><span style=\"font-size: small;\"><img style=\"border: 1px solid #000000; margin: 4px;\" src=\"http://i2.hexunimg.cn/2013-06-19/155304402.jpg\" border=\"1\" alt=\"海洋蓝魅影鱼嘴鞋\" align=\"middle\" /></span></div></div><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><span style=\"font-size: small;\">海洋蓝魅影鱼嘴鞋</span></div><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><p style=\"margin: 12px 0px; padding: 0px;\"><span style=\"font-size: small;\">夜场专用，无法抗拒的珠光钻影，让人心碎神迷，在魅惑的光影中摇曳不能自已,昨晚在铜锣湾开业的 FvipClup 来自</span><a style=\"color: #485a90;\" href=\"http://news.hexun.com/france/index.html\" target=\"_blank\"><span style=\"font-size: small;\">法国</span></a><span style=\"font-size: small;\">的模特就是穿着这双魅影震撼全场！</span></p><p style=\"margin: 12px 0px; padding: 0px;\"><span style=\"font-size: small;\">以上女鞋均由香港璐薇（NOV）奢侈品提供，详情请上</span><a style=\"color: #485a90;\" href=\"http://gongsi.hexun.com/fc_331.shtml\" target=\"_blank\"><span style=\"font-size: small;\">天猫</span></a><span style=\"font-size: small;\">搜索璐薇！</span></p></div><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><div style=\"margin: 0px; padding: 0px;\"><span style=\"font-size: small;\"><img style=\"border: 1px solid #000000; margin: 4px;\" src=\"http://i8.hexunimg.cn/2013-06-19/155304404.jpg\" border=\"1\" alt=\"微信扫一扫\" align=\"middle\" /></span></div></div><div style=\"margin: 0px; padding: 0px; font-family: 宋体; font-size: 14px; line-height: 25px;\"><span style=\"font-size: small;\">微信扫一扫</span></div>\";";
	}
}
