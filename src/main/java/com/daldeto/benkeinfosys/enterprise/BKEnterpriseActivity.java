/*
 * Shows a list of enterprise supply or buy postings fetched as JSON, switches between the two
 * through a two-item nav view, and offers a popup with publish, message and search actions. On
 * activity creation it builds the top bar, shows a progress dialog, checks the network, then
 * builds the menu and starts a supply fetch. Each fetch runs on a new thread, parses the array
 * named by the tag into BKEnterpriseObject rows and posts them to the handler, which replaces list
 * and rebinds the ListView. isSupplyBoolean holds the selected tab; the "YES" login preference
 * decides whether actions open their screen or the login screen.
 */
package com.daldeto.benkeinfosys.enterprise;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.daldeto.benkeinfosys.account.BKAccountLoginActivity;
import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.external.ADNav.ADNavSelectOnClick;
import com.daldeto.benkeinfosys.external.ADNav.ADNavView;
import com.daldeto.benkeinfosys.networking.CheckNet;
import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.sdk.enterprise.BKEnterpriseAdatper;
import com.daldeto.benkeinfosys.sdk.enterprise.BKEnterpriseObject;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ADTopBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BKEnterpriseActivity extends Fragment
{
	/**
	 * Values of Message.what that the handler switches on: COMPLETED carries parsed rows, FAILED
	 * means the fetch returned no JSON.
	 */
	private static final int	COMPLETED						= 1;
	private static final int	FAILED							= 0;
	/**
	 * Extra keys read by the reply screen started from a tapped row.
	 */
	private static final String	TAG_LETTER_ID_STRING			= "letter_id";
	private static final String	TAG_CTYPE_STRING				= "ctype";
	private static final String	TAG_ANOTHER_USER_ID_STRING		= "anotherUser_id";
	/**
	 * Names of the JSON array inside each response; the tag passed to initEnterpriseData also
	 * decides the arg1 kind flag.
	 */
	private static final String	TAG_SUPPLIES_STRING				= "supplies";
	private static final String	TAG_BUYS_STRING					= "buys";
	/**
	 * Both URLs are read once, when the class is loaded.
	 */
	private static String		supplyUrlString					= BKDataUrls
																		.getEnterpriseSupplyUrlString();
	private static String		buyUrlString					= BKDataUrls
																		.getEnterpriseBuyUrlString();
	/** 是否是供应信息 **/
	private Boolean				isSupplyBoolean					= true;
	/** 记录企业中心信息的列表 **/
	private List<BKEnterpriseObject>	list;
	/** 企业中心数据数组 **/
	private JSONArray					enterpriseArray;

	private ADNavView		navView;
	private ADTopBarView	adtop;
	/**
	 * A new popup is built on each more-button tap and reset to null by its dismiss listener, so
	 * null means no popup is showing.
	 */
	private PopupWindow		popupWindow;
	/**
	 * Created once in onActivityCreated and shown again on each tab switch; the COMPLETED branch
	 * of the handler dismisses it.
	 */
	private ProgressDialog	progressDialog;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment system adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.activity_enterprise, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		Log.e("enterprise", "!!!onActivityCreated");
		adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText("企业中心");
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adtop.moreButton.setVisibility(View.VISIBLE);
		adtop.moreButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				initPopUpMore();
			}
		});

		// 判断网络情况
		progressDialog = ProgressDialog.show(getActivity(), "", "加载中...", true);
		// Cancelable, so the user can back out of the wait with the back key.
		progressDialog.setCancelable(true);
		final boolean networkState = CheckNet.checkNetWorkInfo(getActivity());
		// When offline, neither the tab menu nor any fetch is set up, so the screen stays empty
		// until it is created again.
		if (!networkState)
		{
			Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		} else
		{
			initEnterpriseMenu();
			// Supplies load first, matching the default true of isSupplyBoolean.
			initEnterpriseData(supplyUrlString, TAG_SUPPLIES_STRING);
		}
	}

	/**
	 * Logged-in users open the publish screen with a title chosen by the current tab; anyone else
	 * gets the login screen. The popup is dismissed after the activity starts.
	 */
	public void onWriteButtonClick(View view)
	{
		Intent intent = new Intent();
		if (BKUserDefault
		        .getStringSharedPreference(
		                getActivity().getBaseContext(),
		                BKUserDefault.getIsLoginedKey())
		        .equals("YES"))
		{
			intent.setClass(getActivity(), BKEnterprisePublishActivity.class);
			if (isSupplyBoolean)
			{
				intent.putExtra("title", "发布供应信息");
			} else
			{
				intent.putExtra("title", "发布求购信息");
			}
		} else
		{
			intent.setClass(getActivity(), BKAccountLoginActivity.class);
		}
		startActivity(intent);
		popupWindow.dismiss();
	}

	/**
	 * Same login check as onWriteButtonClick, opening the message screen instead of the publish
	 * screen.
	 */
	public void onMessageButtonClick(View view)
	{
		Intent intent = new Intent();
		if (BKUserDefault
		        .getStringSharedPreference(
		                getActivity().getBaseContext(),
		                BKUserDefault.getIsLoginedKey())
		        .equals("YES"))
		{
			intent.setClass(getActivity(), BKEnterpriseMessageActivity.class);
		} else
		{
			intent.setClass(getActivity(), BKAccountLoginActivity.class);
		}
		startActivity(intent);
		popupWindow.dismiss();
	}
	
	//搜索信息
    public void onSearchInfoButtonClick(){
    	//搜索弹窗显示
    	final View searchTextView = LayoutInflater.from(getActivity()).inflate(R.layout.alertdialog_news_addbook, null);
    	final EditText inputEditText = (EditText) searchTextView.findViewById(R.id.alertdialog_news_addbook);
    	//重新声明输入法管理器
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the soft keyboard so it comes up with the dialog.
		imm.toggleSoftInputFromWindow(inputEditText.getWindowToken(), 0, 0);
    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	builder.setTitle("搜索信息");
    	builder.setMessage("请输入所想搜索的关键字：");
    	builder.setView(searchTextView);
    	builder.setPositiveButton("搜索", new DialogInterface.OnClickListener()
		{			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				String textString = inputEditText.getText().toString();
				// The check is trimmed but the untrimmed text is sent, so "  " is rejected while "
				// abc " is passed on with its spaces. On rejection the dialog has already closed,
				// so the method calls itself to show a fresh one.
				if(inputEditText.getText().toString().trim().equals(""))
				{
					Toast.makeText(getActivity(), "不能输入空值，请重新输入", Toast.LENGTH_SHORT).show();
					onSearchInfoButtonClick();
				}
				else
				{
					Intent intent = new Intent();
					intent.putExtra("key", textString);
					// The search type follows the tab last chosen, not necessarily the rows on
					// screen if a fetch is still running.
					if (isSupplyBoolean)
					{
						intent.putExtra("type", "supply");
					} 
					else
					{
						intent.putExtra("type", "buy");
					}					
					intent.setClass(getActivity(), BKEnterpriseSearchResultActivity.class);
					startActivity(intent);
					// The popup is dismissed only after the search activity starts. An outside
					// touch may already have dismissed it while the search dialog was open.
					if (popupWindow != null)
						popupWindow.dismiss();
					//隐藏键盘
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
				}	
			}
		})
		.setNegativeButton("返回", new DialogInterface.OnClickListener()
		{			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				//设置禁止聚焦
				inputEditText.setFocusable(false);
				//隐藏键盘
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);		
			}
		});
		builder.create();
		// Not cancelable, so the dialog only closes through its two buttons, each of which hides
		// the keyboard.
		builder.setCancelable(false);
		builder.show();
    }

	/**
	 * 通过ADNavView控件显示目录
	 */
	private void initEnterpriseMenu()
	{
		// The insertion order fixes the checkId values: 0 is supply and 1 is buy, matching the
		// switch below.
		final List<String> series = new ArrayList<String>();
		series.add("供应信息");
		series.add("求购信息");
		navView = new ADNavView(getActivity());
		navView.initView(series);
		navView.setSelectOnClick(new ADNavSelectOnClick()
		{
			@Override
			public void select(String title, int checkId)
			{
				switch (checkId)
				{
				case 0:
					progressDialog.show();
					initEnterpriseData(supplyUrlString, TAG_SUPPLIES_STRING);
					// The flag changes as soon as the fetch starts, while the list still shows the
					// old rows until COMPLETED arrives; row taps use the kind captured at binding
					// time instead.
					isSupplyBoolean = true;
					break;
				case 1:
					progressDialog.show();
					initEnterpriseData(buyUrlString, TAG_BUYS_STRING);
					isSupplyBoolean = false;
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * 获取企业数据
	 * 
	 * @param url
	 *            —-获取数据的url
	 * @param parameter
	 *            ——对应的数组
	 * */
	private void initEnterpriseData(final String url, final String parameter)
	{
		// Each call starts its own thread, so quick tab switches can run fetches at once;
		// whichever COMPLETED message is handled last decides the list shown.
		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				// The rows are read into a list of their own and handed to the main thread with
				// COMPLETED, so the list that the shown rows index stays as it is until then.
				List<BKEnterpriseObject> loaded;
				JSONParser jsonParser = new JSONParser();
				JSONObject jsonObject = jsonParser.getJSONFromUrl(url);
				// A null result posts FAILED; a JSONException only prints the trace and posts
				// nothing, so the list is left as it was.
				if (jsonObject != null)
				{
					try
					{
						// The array is kept in the field and turned back into a string because
						// JsonToBeanUtil parses from text.
						enterpriseArray = jsonObject.getJSONArray(parameter);
						// 解析json数据
						JsonToBeanUtil<BKEnterpriseObject> jsonToBeanUtil = new JsonToBeanUtil<BKEnterpriseObject>();
						loaded = jsonToBeanUtil.getJSONs(
						        enterpriseArray.toString(),
						        BKEnterpriseObject.class);

						Message msg = new Message();
						msg.what = COMPLETED;
						msg.obj = loaded;
						// Encodes the row kind for the handler: "supplies" gives 1, "buys" gives
						// 0, and the handler compares arg1 with 1 to get back true or false.
						msg.arg1 = TAG_SUPPLIES_STRING.equals(parameter) ? 1 : 0;
						handler.sendMessage(msg);
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				} else
				{
					Message msg = new Message();
					msg.what = FAILED;
					handler.sendMessage(msg);
				}
			}
		};
		thread.start();
	}

	/** 消息处理 **/
	@SuppressLint("HandlerLeak")
	private Handler	handler	= new Handler()
							{

								@Override
								@SuppressWarnings("unchecked")
								public void handleMessage(Message msg)
								{
									// A fetch that ends after the fragment has left the screen
									// has no view left to show in.
									if (getView() == null)
										return;
									switch (msg.what)
									{
									case COMPLETED:
										// 关闭进度条
										progressDialog.dismiss();
										// 初始化SDK LIST
										list = (List<BKEnterpriseObject>) msg.obj;
										initEnterpriseListView(msg.arg1 == 1);
										break;
									case FAILED:
										Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
										break;
									default:
										break;
									}
								}
							};

	/**
	 * Looks the ListView up through the activity and binds a new adapter over the current list on
	 * every completed fetch, so adapter positions match indices in list.
	 */
	private void initEnterpriseListView(final boolean supplyRows)
	{
		ListView listView = (ListView) getActivity().findViewById(
		        R.id.activity_enterprise_enterpriseListView);
		final BKEnterpriseAdatper adapter = new BKEnterpriseAdatper(
		        getActivity(), list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			        long arg3)
			{
				Intent intent = new Intent();
				if (BKUserDefault
				        .getStringSharedPreference(
				                getActivity().getBaseContext(),
				                BKUserDefault.getIsLoginedKey())
				        .equals("YES"))
				{
					// The id field read depends on the kind of rows shown. Supply rows carry
					// getSupply_id and buy rows carry getBuy_id, and ctype tells the reply screen
					// which kind it is.
					if (supplyRows)
					{
						// arg2 is the tapped position, used directly as an index into list.
						intent.putExtra(TAG_LETTER_ID_STRING, list.get(arg2)
						        .getSupply_id());
						intent.putExtra(TAG_CTYPE_STRING, "supply");
					} else
					{
						intent.putExtra(TAG_LETTER_ID_STRING, list.get(arg2)
						        .getBuy_id());
						intent.putExtra(TAG_CTYPE_STRING, "buy");
					}
					intent.putExtra(TAG_ANOTHER_USER_ID_STRING, list.get(arg2)
					        .getUser_id());
					intent.setClass(getActivity(),
					        BKEnterpriseReplyActivity.class);
				} else
					intent.setClass(getActivity(), BKAccountLoginActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Builds and shows the more menu under the top bar's more button, wiring its three buttons to
	 * the publish, message and search handlers.
	 */
	private void initPopUpMore(){
		//tool to use layout of popup more
		@SuppressLint("InflateParams") View contentView = LayoutInflater.from(
				getActivity().getApplicationContext()).inflate(R.layout.popup_enterprise_more, null);
        // The view passed here is replaced by the inflated layout on the next line.
        popupWindow = new PopupWindow(getActivity().findViewById(R.id.enterpriseLayout),
        		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);       
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        
        int[] location = new int[2];
        adtop.moreButton.getLocationOnScreen(location);
        // Drops down directly below the more button with no offset.
        popupWindow.showAsDropDown(adtop.moreButton, 0, 0);
        
        //to monitor the dismiss event to clean pointer
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
        	@Override
			public void onDismiss() {
				popupWindow = null;
			}      	
        });      
        
      //publish
        Button writeButton = (Button) contentView.findViewById(R.id.popup_enterprise_writeButton);
        // Publish; onWriteButtonClick chooses the publish or login screen.
        writeButton.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View v) {
				onWriteButtonClick(v);			
			}
        });
        
      //msg
        Button messageButton = (Button) contentView.findViewById(R.id.popup_enterprise_messageButton);
        // Messages; goes through the same login check as publish.
        messageButton.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View v) {
				onMessageButtonClick(v);
			}
        });
        
      //search
        Button searchInfoButton = (Button) contentView.findViewById(R.id.popup_enterprise_searchInfoButton);
        // Search opens the keyword dialog; the popup stays open behind it and is dismissed after a
        // search starts.
        searchInfoButton.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View v) {
				onSearchInfoButtonClick();				
			}
        });
        
	}
}
