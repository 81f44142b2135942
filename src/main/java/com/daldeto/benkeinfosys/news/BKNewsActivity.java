package com.daldeto.benkeinfosys.news;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.DatabaseHelper;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.HttpClientUtil;
import com.daldeto.benkeinfosys.networking.HttpResultObject;
import com.daldeto.benkeinfosys.sdk.news.BKNewsObject;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ADTopBarView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that fetches a news RSS search for searchString on a worker thread, parses each <item>
 * by plain string search, and shows titles, contents and dates in a list. The keyword starts as
 * "陶瓷" and is replaced by the one picked in BKNewsBookListActivity.
 */
public class BKNewsActivity extends Fragment {

	/**
	 * success
	 */
	private static final int COMPLETED = 0;

	/**
	 * failed
	 */
	private static final int FAILED = 1;

	/**
	 * Popup window
	 */
	private PopupWindow popupWindow;

	/**
	 * Top bar
	 */
	private ADTopBarView adtop;

	/**
	 * ListViewSimpleAdapter
	 */
	private SimpleAdapter listItemAdapter;

	/**
	 * news object list
	 */
	private ArrayList<BKNewsObject> newsObjects;

	/**
	 * xmlString
	 */
	private String xmlString;

	/**
	 * current search keyword
	 */
	private String searchString;

	/**
	 * get subscription
	 */
	private ArrayList<String> bookArrayList;
	private  DatabaseHelper mDBHelper = null;
	private SQLiteDatabase bookListDatabase = null;

	/**
	 * data handler
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Runs on the main thread. Worker threads post COMPLETED or FAILED here, because the list
		// and dialogs may only be touched from the UI thread.
		@SuppressWarnings("unchecked")
		public void handleMessage (Message msg) {
			// A fetch that ends after the fragment has left the screen has no view to show in.
			if (getView() == null) {
				return;
			}
			// On FAILED the progress dialog is left showing; it was made cancelable so the user
			// can still close it.
			if (msg.what == COMPLETED) {
				// The fetch's own list becomes the shown one, so the rows and the clicks agree.
				newsObjects = (ArrayList<BKNewsObject>) msg.obj;
				initListViewData();
				progressDialog.dismiss();
			}else if(msg.what == FAILED)
			{
				Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			}
		}
	};

	private ProgressDialog progressDialog;
	private Layout topBarLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_news, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.e("news", "!!!onActivityCreated");

		// The dialog is cancelable so a slow or failed fetch cannot lock the screen.
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
		progressDialog.setCancelable(true);
		adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText("最新消息");
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adtop.moreButton.setVisibility(View.VISIBLE);

		adtop.moreButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				initPopUpMore();
			}
		});


		//initialize data after doing network connecting checking
		boolean networkState = CheckNet.checkNetWorkInfo(getActivity());
		//if networkState is false, do not initialize any data
		if (!networkState) {
			Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}else {
			newsObjects = new ArrayList<BKNewsObject>();
			searchString = "陶瓷";
			initXMLData();
		}

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//resultCode 20 carries the picked subscription keyword
		if (resultCode == 20) {
			Bundle bundle = data.getExtras();
			// The list is replaced rather than cleared, so items from the previous keyword are not
			// mixed into the new results.
			newsObjects = new ArrayList<BKNewsObject>();
			searchString = bundle.getString("bookPicked");
			initXMLData();
			// This refreshes the old adapter, if a list was shown yet, before the new fetch
			// finishes. The new results are shown when COMPLETED arrives, which builds a fresh
			// adapter.
			if (listItemAdapter != null) {
				listItemAdapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks for a keyword and inserts it into the "booklist" table. If the input is blank or only
	 * whitespace, the dialog reopens until a keyword is given or the user backs out.
	 */
	public void onAddBookButtonClick() {
		//get the database helper for the subscription list
		mDBHelper = DatabaseHelper.getInstance(getActivity());

		//bind to popup window
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// 引入窗口配置文件
		View view = inflater.inflate(R.layout.alertdialog_news_addbook, null);
		//get input field
		final EditText inputEditText = (EditText) view.findViewById(R.id.alertdialog_news_addbook);
		//toggle keyboard
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInputFromWindow(inputEditText.getWindowToken(), 0,0);

		//dialog library
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("添加订阅");
		builder.setMessage("请输入所想订阅的关键字：");
		builder.setView(view);

		//set add and back buttons
		builder.setPositiveButton("添加",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {

				// The row is written through the handle from getReadableDatabase, and the handle
				// is closed after the insert.
				bookListDatabase = mDBHelper.getReadableDatabase();
				String textString = inputEditText.getText().toString();

				//if the user inputed something, add to bookList table, or else keep adding
				if (!inputEditText.getText().toString().trim().equals("")) {
					//insert data to table
					ContentValues values = new ContentValues();
					values.put("name", textString);
					bookListDatabase.insert("booklist", null, values);
					//close database
					bookListDatabase.close();

					inputEditText.setFocusable(false);
					//hide keyboard
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);

					Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(getActivity(), "不能输入空值，请重新输入", Toast.LENGTH_SHORT).show();
					// Calling the method again opens a fresh dialog, because the positive button
					// has already dismissed this one.
					onAddBookButtonClick();
				}

			}
		}).setNegativeButton("返回",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {

				inputEditText.setFocusable(false);
				//hide keyboard
				InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
			}
		});

		//show dialog
		builder.create();
		// The dialog cannot be cancelled from outside, so the keyboard-hiding code in the two
		// buttons always runs.
		builder.setCancelable(false);
		builder.show();
	}

	public void onBookListButtonClick(View view) {
		//Intent to BKNewsBookListActivity.class
		Intent intent = new Intent();
		intent.setClass(getActivity(), BKNewsBookListActivity.class);
		// Request code 0. The reply is read in onActivityResult by resultCode only.
		startActivityForResult(intent, 0);
		popupWindow.dismiss();
	}

	public void onDaldetoInfoButtonClick(View view) {
		//Intent to BKNewsDaldetoInfoActivity.class
		Intent intent = new Intent();
		intent.setClass(getActivity(), BKNewsDaldetoInfoActivity.class);
		startActivity(intent);
		popupWindow.dismiss();
	}

	/**
	 * when user click a book/gallery, return the xml document string 
	 * @param searchWord
	 */
	private String getResultFromHttp(String searchWord) {
		String encodeString = null;
		try {
			encodeString = URLEncoder.encode(searchWord, "GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = "http://news.baidu.com/ns?word=" + encodeString
				+ "&tn=newsrss&sr=0&cl=2&rn=20&ct=0";
		//do get searching 
		HttpClientUtil httpClientUtil = new HttpClientUtil();
		HttpResultObject<String> resultObject = httpClientUtil.GetHttp(urlString);
		return resultObject.getResult(); 
	}

	/**
	 * get <item>xxx</item> from xml document string 
	 * @param xmlText
	 */
	private String getXMLItemString(String xmlText) {
		String itemString;
		String startKeyString = "<item>";
		String endKeyString = "</item>";
		if (xmlText.length() > 0) {
			int startPos = xmlText.indexOf(startKeyString);
			int endPos = xmlText.indexOf(endKeyString) + 7;
			itemString = xmlText.substring(startPos, endPos);
		}else {
			itemString = "";
		}
		return itemString;
	}

	/**
	 * get <element parameter>parameter</element>from itemString 
	 * @param itemString
	 * @param keyString
	 */
	private String getXMLElementString(String itemString, String keyString) {
		String elementString;
		String cdataString;

		String startKeyString = "<" + keyString + ">";
		String endKeyString = "</" + keyString + ">";

		if (itemString.length() > 0) {
			//get <element parameter>parameter</element>
			int startPos = itemString.indexOf(startKeyString) + keyString.length() + 2;
			int endPos = itemString.indexOf(endKeyString);
			elementString = itemString.substring(startPos, endPos);
			cdataString = getCDATAString(elementString);
		}else {
			cdataString = "";
		}

		return cdataString;
	}

	/**
	 * get parameter from elementString
	 * @param elementString
	 */
	private String getCDATAString(String elementString) {
		String cdataString;
		String startKeyString = "<![CDATA[";
		String endKeyString = "]]>";
		if (elementString.length() > 0) {
			int startPos;
			//if the element contains an "<a href=" link, start after "</a><br>"
			if (elementString.indexOf("<a href=") != -1) {
				startPos = elementString.indexOf("</a><br>") + 8;
			}else {
				startPos = elementString.indexOf(startKeyString) + 9;
			}
			int endPos = elementString.indexOf(endKeyString);
			cdataString = elementString.substring(startPos, endPos);
		}else {
			cdataString = "";
		}

		return cdataString;
	}

	/**
	 * initialize the PopupWindowMore 
	 */
	private void initPopUpMore() {
		//bind to popup window
		LayoutInflater layoutInflater  = LayoutInflater.from(getActivity().getApplicationContext());
		// 引入窗口配置文件
		View view = layoutInflater.inflate(R.layout.popup_news_more, null);
		//bind mainactivityLayout and popup window layout
		popupWindow = new PopupWindow(getActivity().findViewById(R.id.newsLayout), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(view);

		// 点其他地方消失
		popupWindow.setFocusable(true); 
		popupWindow.setBackgroundDrawable(new PaintDrawable());  
		popupWindow.setTouchable(true); 
		popupWindow.setOutsideTouchable(true);

		//show popup window and set position
		int[] p = new int[2];
		adtop.moreButton.getLocationOnScreen(p);

		popupWindow.showAsDropDown(adtop.moreButton, 0, 0);

		//set onDismissListen
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				// The reference is cleared on dismiss, so a new popup is built on the next tap.
				popupWindow = null;
			}
		});

		Button addBookButton = (Button) view.findViewById(R.id.popup_news_addBookButton);
		addBookButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onAddBookButtonClick();
			}
		});

		Button bookListButton = (Button) view.findViewById(R.id.popup_news_bookListButton);
		bookListButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onBookListButtonClick(v);
			}
		});

		Button daldetoInfoButton = (Button) view.findViewById(R.id.popup_news_benkeinfoButton);
		daldetoInfoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onDaldetoInfoButtonClick(v);
			}
		});
	}

	/**
	 * initialize listView
	 */
	private void initListViewData() {
		// The adapter is rebuilt from newsObjects on each load, and the row maps are copied from
		// the objects at this point.
		ListView listView = (ListView) getActivity().findViewById(R.id.activity_news_newsListView);
		// create a ArrayList(metadata)
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < newsObjects.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("titleTextView", newsObjects.get(i).getTitleString());
			map.put("contentTextView", newsObjects.get(i).getContentString());
			map.put("dateTextView", newsObjects.get(i).getReleaseDateString());
			listItem.add(map);
		}

		// initialize listItemAdapter
		listItemAdapter = new SimpleAdapter(getActivity(), listItem,
				R.layout.listivew_news, new String[] {
				"titleTextView", "contentTextView", "dateTextView" }, new int[] {
						R.id.listview_news_titleTextView,
						R.id.listview_news_contentTextView,
						R.id.listview_news_dateTextView }
				);
		listView.setAdapter(listItemAdapter);

		//bind onItemClickListener after initializing listview data
		listView.setOnItemClickListener(new ListView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), BKNewsDetailActivity.class);
				Bundle bundle = new Bundle();
				// arg2 is the row position. It matches newsObjects because listItem was filled in
				// the same order.
				bundle.putString("linkString", newsObjects.get(arg2).getLinkString());
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		});
	}

	/**
	 * initialize xmlString and data sources by nested methods.
	 */
	private void initXMLData() {
		// The network call and parsing run off the main thread. Each fetch fills a list of its own,
		// which the handler takes as newsObjects when COMPLETED arrives.
		Thread thread = new Thread() {
			public void run() {
				ArrayList<BKNewsObject> objects = new ArrayList<BKNewsObject>();
				//xmlString is a total string, which include many subString called "item"
				xmlString = getResultFromHttp(searchString);
				if (xmlString != null) {
					//work on a copy so xmlString keeps the whole document
					String tmpString = xmlString;
					while (tmpString.indexOf("<item>") != -1) {
						String itemString;
						//getXMLItemString 
						itemString = getXMLItemString(tmpString);
						BKNewsObject newsObject = new BKNewsObject();
						newsObject.setTitleString(getXMLElementString(itemString, "title"));
						newsObject.setContentString(getXMLElementString(itemString, "description"));
						newsObject.setReleaseDateString(getXMLElementString(itemString, "pubDate"));
						newsObject.setLinkString(getXMLElementString(itemString, "link"));
						objects.add(newsObject);
						//remove the handled item so the loop moves on to the next one
						tmpString = tmpString.replace(itemString, "");
					}

					Message msg = new Message();
					msg.what = COMPLETED;
					msg.obj = objects;
					handler.sendMessage(msg);
				}
				else
				{
					Message msg = new Message();
					msg.what = FAILED;
					handler.sendMessage(msg);
					
				}
			}
		};
		thread.start();
	}
}
