/*
 * Hosts the main screen: a bottom tab bar built from MenuModel's system menu, a top bar, and a
 * sliding menu with a left and a right panel, all of which put fragments into the tab_content
 * container. Tab changes go through checkedChange into jumpToFragment, while side-menu items call
 * Fragment_type and commit their own transactions; Fragment_type builds the fragment and also
 * shows or hides the bottom bar. The field postion is shared state that the main-thread handler
 * reads to redraw each tab's color and icon. Login state is read from BKUserDefault preferences
 * each time it is checked, and handler1 refreshes the left-panel header and logout text on resume
 * and after logout. Cache clearing runs on a worker thread and reports back through handler2.
 */
package com.garrolio.app.view.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.account.BKAccountDetailActivity;
import com.daldeto.benkeinfosys.account.BKAccountLoginActivity;
import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosys.customerservice.BKCustomerServiceActivity;
import com.daldeto.benkeinfosys.enterprise.BKEnterpriseActivity;
import com.daldeto.benkeinfosys.navigator.BKNavigatorActivity;
import com.daldeto.benkeinfosys.news.BKNewsActivity;
import com.daldeto.benkeinfosys.read.BKReadActivity;
import com.daldeto.benkeinfosys.video.BKVideoAllActivity;
import com.daldeto.benkeinfosysyundu.R;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.garrolio.app.util.buffer.BufferModel;
import com.garrolio.app.view.application.ApplicationActivity;
import com.garrolio.app.view.game.GameActivity;
import com.garrolio.app.view.util.ADTopBarView;
import com.garrolio.app.view.util.ADUtil;
import com.garrolio.app.view.util.ConfigSharedPreferences;
import com.garrolio.app.view.util.ExitApplication;
import com.garrolio.app.view.util.FastClickTime;
import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.garrolio.app.view.yunduapp.GarrolioAppActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabMainActivity extends FragmentActivity {
	private RadioGroup rgBottomBar;
	/**
	 * Static, so the last indicator offset is shared by every instance of this activity and
	 * outlives it; it only records the left edge of the last checked tab.
	 */
	private static int currentIndicatorLeft = 0;
	private int indicatorWidth;
	/**
	 * Static and overwritten by both tab switches and left-menu clicks, so it holds whichever menu
	 * entry was chosen last from either source.
	 */
	public static MenuObject selectMenuObject;
	public static MenuObject selectMenu;
	private AlertDialog alertDialog;
	private static final int LOADSUSSECE = 0;
	private static final int LOADFAILE = 1;
	private static final int LOGINREFRESH = 2;
	private List<MenuObject> menuList, menuleft, menuright,fristmenuright;
	private SlidingMenu Slidmenu;
	private TextView loginTextView;
	private RelativeLayout relat_bottom;
	private LeftFristMenuView rightfristMenuView;
	View view, views;
	/**
	 * Index of the highlighted tab, read by handler case 1; set it before posting message 1, or
	 * the old tab stays highlighted.
	 */
	private int postion;
	public ADTopBarView adTopBarView;
	private checkedChange gadioChnag;
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tab_main);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Turns off the analytics library's automatic per-activity duration tracking; page
		// statistics come from the onResume/onPause calls below.
		MobclickAgent.openActivityDurationTrack(false);

		ConfigSharedPreferences cfs = new ConfigSharedPreferences(this);
		// First-launch marker: an empty key means the download event has not been sent yet; saving
		// "YES" right after makes it fire only once per install data.
		if (ADUtil.isNull(cfs.getGarroLioKey())) {
			map.put("应用名称", "云度应用商店");
			MobclickAgent.onEventValue(this, "云度下载", map, 1);
			cfs.saveGarroLioKey("YES");
		}

		// initView must run before InitMune: it fills menuList, which jumpToFragment and
		// Fragment_type use, and InitMune creates loginTextView and rightfristMenuView, which
		// handler1 needs.
		initView();
		InitMune();
	}

	private void initView() {
		menuList = new ArrayList<MenuObject>();
		menuList = (new MenuModel()).addSystemMenu();
		// Each tab gets an equal share of the screen width, e.g. 1080 px over 4 entries gives 270
		// px per button; menuList must not be empty, or this divides by zero.
		indicatorWidth = UiUtil.getDisplayWidth(this) / menuList.size();
		relat_bottom = (RelativeLayout) findViewById(R.id.relat_bottom);
		rgBottomBar = (RadioGroup) findViewById(R.id.tab_radio_gp);
		for (int i = 0; i < menuList.size(); i++) {
			MenuObject menuObject = menuList.get(i);
			RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(
					R.layout.nav_radiogrop_item, null);
			// The button id equals its index, so later findViewById(i) and getChildAt(checkedId)
			// both reach the i-th tab; the two only agree because buttons are added in index
			// order.
			rb.setId(i);
			if (i == 0) {
				rb.setTextColor(this.getResources().getColor(R.color.blue3));
			} else {
				rb.setTextColor(this.getResources().getColor(R.color.bottom0));
			}
			rb.setText(menuObject.getTitle());
			rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources()
					.getDimension(R.dimen.unity_size));
			rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,
					ViewGroup.LayoutParams.MATCH_PARENT));
			if (i == 0) {
				rb.setChecked(true);
			}
			rgBottomBar.addView(rb);
			postion = 0;
			// Posted once per added button, so the icon pass runs several times after layout; each
			// pass reads postion, which stays 0 here, so all of them draw tab 0 highlighted.
			handler.obtainMessage(1).sendToTarget();
		}
		gadioChnag = new checkedChange();
		rgBottomBar.setOnCheckedChangeListener(gadioChnag);
		jumpToFragment(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		/** 设置页面统计 */
		MobclickAgent.onResume(this);
		
		// Rebuilt on every resume because login can finish in BKAccountLoginActivity, started from
		// the menus, and this activity only sees the result when it comes back to the front.
		if(BKUserDefault.getStringSharedPreference(this.getBaseContext(), BKUserDefault.getIsLoginedKey()).equals("YES")){//已登陆
			fristmenuright = (new MenuModel()).addSystemRightFristMenu("login", BKUserDefault.getStringSharedPreference(this.getBaseContext(), BKUserDefault.getUserNameKey()));
		}else {
			fristmenuright = (new MenuModel()).addSystemRightFristMenu("nologin", null);
		}
		// The refresh runs as a queued message, so it executes after onCreate has built
		// loginTextView and rightfristMenuView.
		handler1.obtainMessage(LOGINREFRESH).sendToTarget();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 刷新底部按钮的颜色和图标
				// Holds the icon picked for the current button; a title that matches none of the
				// four suffixes leaves the previous button's icon in place, and on the first
				// button it stays null.
				Drawable bottomIcon = null;
				for (int i = 0; i < menuList.size(); i++) {
					RadioButton rButton = (RadioButton) rgBottomBar
							.findViewById(i);
					if (i == postion) {
						rButton.setTextColor(TabMainActivity.this
								.getResources().getColor(R.color.blue3));
						if (rButton.getText().toString().endsWith("首页")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_home1);
						} else if (rButton.getText().toString()
								.endsWith("云度应用")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_garrolio1);
						} else if (rButton.getText().toString().endsWith("游戏")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_game1);
						} else if (rButton.getText().toString().endsWith("应用")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_app1);
						}
					} else {
						rButton.setTextColor(TabMainActivity.this
								.getResources().getColor(R.color.bottom0));
						if (rButton.getText().toString().endsWith("首页")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_home0);
						} else if (rButton.getText().toString()
								.endsWith("云度应用")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_garrolio0);
						} else if (rButton.getText().toString().endsWith("游戏")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_game0);
						} else if (rButton.getText().toString().endsWith("应用")) {
							bottomIcon = getResources().getDrawable(
									R.drawable.bottom_app0);
						}
					}
					// Icons are drawn into a square bitmap of 23 dp, so tabs share one icon size
					// whatever their source image size.
					int width = UiUtil.dip2px(TabMainActivity.this, 23);
					// 将背景图初始化为空
					Bitmap backgroundBmp = Bitmap
							.createBitmap(
									width,
									width,
									bottomIcon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
											: Bitmap.Config.RGB_565);
					Canvas canvas = new Canvas(backgroundBmp); // 产生一个画布
					int w = bottomIcon.getIntrinsicWidth();
					int h = bottomIcon.getIntrinsicHeight();
					// Guards the aspect-ratio division below against drawables with no intrinsic
					// size.
					if (w == 0)
						w = 1;
					if (h == 0)
						h = 1;
					// Fits the icon into the square while keeping its aspect ratio and centering
					// it on the short side: e.g. width 46 and a 60x40 icon give r = 46*40/60 = 30
					// and a = (46-30)/2 = 8, so bounds (0, 8, 46, 38).
					if (w >= h) { // 重新设置宽、高
						int r = width * h / w;
						int a = (width - r) / 2;
						bottomIcon.setBounds(0, a, width, a + r);
					} else {
						int r = width * w / h;
						int a = (width - r) / 2;
						bottomIcon.setBounds(a, 0, a + r, width);
					}
					bottomIcon.draw(canvas);
					Drawable newdrawable = new BitmapDrawable(null,
							backgroundBmp);
					// The top of 5 px moves the bitmap 5 px down and crops it by the same amount
					// inside the compound-drawable slot.
					newdrawable.setBounds(0, 5, width, width);
					rButton.setCompoundDrawables(null, newdrawable, null, null);
				}
				break;
			}
		}
	};

	/**
	 * Runs on the main thread, so view updates posted from the resume and logout paths are safe to
	 * make here.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler1 = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOADSUSSECE:// 数据加载完成后
				alertDialog.cancel();
				break;
			case LOGINREFRESH:
				if(BKUserDefault.getStringSharedPreference(TabMainActivity.this.getBaseContext(), BKUserDefault.getIsLoginedKey()).equals("YES")){//已登陆
					loginTextView.setVisibility(View.VISIBLE);
				}else{
					loginTextView.setVisibility(View.GONE);
				}
				// Shows whichever header list was last stored in fristmenuright, "login" with the
				// user name or "nologin", so set the list before posting this message.
				rightfristMenuView.setData(fristmenuright);
				break;
			}
		}
	};

	// 初始化顶部栏和左右菜单
	private void InitMune() {
		adTopBarView = new ADTopBarView(this);
		adTopBarView.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adTopBarView.btn_ListMenu_right.setVisibility(View.VISIBLE);
		adTopBarView.edit_top_search.setVisibility(View.VISIBLE);
		adTopBarView.top_relat_serchbg.setVisibility(View.VISIBLE);
		adTopBarView.moreButton.setVisibility(View.GONE);
		// Getonclik routes the top bar's two menu buttons to the left and right panels of
		// Slidmenu.
		adTopBarView.setLeftRightMenuOnclikInterface(new Getonclik());
		
		// =====初始化左右菜单======
		view = LayoutInflater.from(this).inflate(R.layout.sliding_menu_left,
				null);
		loginTextView = (TextView) view.findViewById(R.id.login_back);
		if(BKUserDefault.getStringSharedPreference(this.getBaseContext(), BKUserDefault.getIsLoginedKey()).equals("YES")){//已登陆
			loginTextView.setVisibility(View.VISIBLE);
		}else{
			loginTextView.setVisibility(View.GONE);
		}
		loginTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击退出，提醒是否退出
				backLogin();
			}
		});
		Slidmenu = new SlidingMenu(this);
		Slidmenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN); // 只能从边缘拉动
		Slidmenu.setShadowWidthRes(R.dimen.shadow_width);
		Slidmenu.setShadowDrawable(R.drawable.shadow);
		Slidmenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// Each panel opens to half the screen width, e.g. 540 px on a 1080 px wide display.
		Slidmenu.setBehindWidth(UiUtil.getDisplayWidth(this) / 2);
		Slidmenu.setFadeDegree(0.35f);
		// SLIDING_CONTENT wraps only the content area, so the window's own decor is not moved with
		// the menu.
		Slidmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		// 左侧菜单
		Slidmenu.setMenu(view);
		// LEFT_RIGHT is what enables the secondary (right) panel set just below; the primary menu
		// stays on the left.
		Slidmenu.setMode(SlidingMenu.LEFT_RIGHT);
		// 右侧菜单
		views = LayoutInflater.from(this).inflate(R.layout.sliding_menu_right,
				null);
		Slidmenu.setSecondaryMenu(views);
		Slidmenu.setSecondaryShadowDrawable(R.drawable.shadow);
		Slidmenu.setShadowDrawable(R.drawable.shadow);
		initLeftMenu(view);
		initRightMenu(views);
	}

	class Getonclik implements ADTopBarView.LeftRightMenuOnclik {
		@Override
		public void getOnclik(View v) {
			switch (v.getId()) {
			case R.id.btn_ListMenu_left:
				Slidmenu.showMenu();
				break;
			case R.id.btn_ListMenu_right:
				Slidmenu.showSecondaryMenu(true);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Resolves the tab's MenuObject, records it in selectMenuObject, and replaces tab_content with
	 * a newly built fragment from Fragment_type on each call, tagged with MenuType's home type
	 * string.
	 */
	public void jumpToFragment(int checkId) {
		MenuObject menuObject = menuList.get(checkId);
		selectMenuObject = menuList.get(checkId);
		Fragment fragment;
		FragmentManager mFragmentManager = TabMainActivity.this
				.getSupportFragmentManager();
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		fragment = mFragmentManager.findFragmentByTag(menuObject.getStyle());	
		if (fragment!=null) {
			fragment=Fragment_type(menuObject.getStyle());
			ft.replace(R.id.tab_content, fragment,new MenuType().getHomeTypeString(menuObject.getStyle()));
		}
		// A back-stack entry is added only when no fragment was found under the style tag.
		if (fragment == null) {
			fragment = Fragment_type(menuObject.getStyle());
			ft.replace(R.id.tab_content, fragment,new MenuType().getHomeTypeString(menuObject.getStyle()));
			ft.addToBackStack(null);
		} else {
			ft.replace(R.id.tab_content, fragment,new MenuType().getHomeTypeString(menuObject.getStyle()));
		}
		ft.commit();
	}

	/**
	 * Back is always consumed here: the first press only shows a hint toast, and when
	 * FastClickTime reports a quick second press the analytics session is closed before
	 * ExitApplication is created.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			result = true;
			if (FastClickTime.isFastDoubleClick()) {
				MobclickAgent.onKillProcess(TabMainActivity.this); // 代表手动结束应用
				new ExitApplication(this);
			} else {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	/**
	 * Maps a menu style string to a new fragment through MenuType; besides building it, most cases
	 * call goneBottom or showBottom, so the bottom bar's visibility follows the chosen page.
	 */
	private Fragment Fragment_type(String typeString) {
		MenuType.BKHomePageType type = new MenuType().getHomeType(typeString);
		Fragment mFragment = null;
		switch (type) {
		case Home:// 首页
			mFragment = new TabHomeActivity();
			break;
		case Enterprise:// 企业号
			mFragment = new BKEnterpriseActivity();
			goneBottom();
			break;
		// These three types build no fragment, so null is returned for them.
		case Search:
		case Tools:
		case Company:
			break;
		case News:
			mFragment = new BKNewsActivity();
			goneBottom();
			break;
		case Navigator:// 云度导航
			mFragment = new BKNavigatorActivity();
			goneBottom();
			break;
		case Service:// 企业服务
			mFragment = new BKCustomerServiceActivity();
			goneBottom();
			break;
		case Read:
			mFragment = new BKReadActivity();
			goneBottom();
			break;
		case Video:
			mFragment = new BKVideoAllActivity();
			goneBottom();
			break;
		// Game, Application and Ydapplication leave the bottom bar as it is, so they keep whatever
		// visibility the previous page set.
		case Game:// 游戏
			mFragment = new GameActivity();
			break;
		case Lefthome:
			// The left-menu home entry resets the highlight to tab 0 by hand, and checks tab 0 with
			// the listener detached, so that no second fragment transaction starts.
			postion=0;
			handler.obtainMessage(1).sendToTarget();
			rgBottomBar.setOnCheckedChangeListener(null);
			rgBottomBar.check(0);
			rgBottomBar.setOnCheckedChangeListener(gadioChnag);
			mFragment = new TabHomeActivity();
			showBottom();
			break;
		case Application:// 应用
			mFragment = new ApplicationActivity();
			((ApplicationActivity) mFragment).reset();
			break;
		case Ydapplication:// APP

			mFragment = new GarrolioAppActivity();
			break;
		// Any type not listed falls back to the home fragment and leaves the bottom bar unchanged.
		default:
			mFragment = new TabHomeActivity();
			break;
		}
		return mFragment;
	}

	/**
	 * Despite the name, this also sets up the login header list, because both it and the left menu
	 * list live in the same sliding_menu_left view.
	 */
	private void initLeftMenu(View view) {
		//获取菜单信息
		if(BKUserDefault.getStringSharedPreference(TabMainActivity.this.getBaseContext(), BKUserDefault.getIsLoginedKey()).equals("YES")){//已登陆
			fristmenuright = (new MenuModel()).addSystemRightFristMenu("login", BKUserDefault.getStringSharedPreference(this.getBaseContext(), BKUserDefault.getUserNameKey()));
		}else {
			fristmenuright = (new MenuModel()).addSystemRightFristMenu("nologin", null);
		}
		menuleft = (new MenuModel()).addSystemLeftMenu();
		
		final LeftMenuView menuListView_left = new LeftMenuView(this, view);
		menuListView_left.show(menuleft);
		menuListView_left.menuListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						selectMenuObject = menuleft.get(position);
						Fragment fragment;
						FragmentManager mFragmentManager;
						FragmentTransaction ft;
						Intent intent;
						
						// "service" needs a logged-in user; without one the login activity opens
						// and the content stays as it was.
						if (selectMenuObject.getStyle().equals("service")) {
							if(BKUserDefault.getStringSharedPreference(TabMainActivity.this.getBaseContext(), BKUserDefault.getIsLoginedKey()).equals("YES")){//已登陆
								fragment = Fragment_type(selectMenuObject.getStyle());
								mFragmentManager = TabMainActivity.this
										.getSupportFragmentManager();
								ft = mFragmentManager.beginTransaction();
								ft.replace(R.id.tab_content, fragment);
								ft.addToBackStack(null);
								ft.commit();
								Slidmenu.showContent();
							}else {
								intent = new Intent();
								intent.setClass(TabMainActivity.this, BKAccountLoginActivity.class);
								startActivity(intent);
							}
						}else if(selectMenuObject.getStyle().equals("setting")){
							intent = new Intent();
							if(BKUserDefault.getStringSharedPreference(TabMainActivity.this.getBaseContext(), BKUserDefault.getIsLoginedKey()).equals("YES")){//已登录
								intent.setClass(TabMainActivity.this, BKAccountDetailActivity.class);
							}else {
								intent.setClass(TabMainActivity.this, BKAccountLoginActivity.class);
							}
							startActivity(intent);							
						}else if(selectMenuObject.getStyle()
								.equals("clean")){
							// Only shows the confirmation dialog; clearing starts when the user
							// picks the clear action in it.
							Cleans();
						}else{
							fragment = Fragment_type(selectMenuObject.getStyle());
							mFragmentManager = TabMainActivity.this
									.getSupportFragmentManager();
							ft = mFragmentManager.beginTransaction();
							ft.replace(R.id.tab_content, fragment);
							ft.addToBackStack(null);
							ft.commit();
							// Closes the sliding panel so the newly committed page is visible.
							Slidmenu.showContent();
						}						
					}
				});
		// 初始化右上方头部，登陆信息
		rightfristMenuView = new LeftFristMenuView(this, view);
		rightfristMenuView.show(fristmenuright);
		rightfristMenuView.menuListView
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				selectMenu = fristmenuright.get(position);
				if (selectMenu.getStyle().equals("nologin")) {		
					Intent intent = new Intent();
					intent.setClass(TabMainActivity.this, BKAccountLoginActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Each right-menu item goes through Fragment_type, so the bottom bar is hidden or shown per
	 * item type, and each switch is added to the back stack.
	 */
	private void initRightMenu(View view) {
		menuright = (new MenuModel()).addSystemRightMenu();
		RightMenuView menuListView_right = new RightMenuView(this, view);
		menuListView_right.show(menuright);
		menuListView_right.menuListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						selectMenu = menuright.get(position);
						Fragment fragment = Fragment_type(selectMenu.getStyle());
						FragmentManager mFragmentManager = TabMainActivity.this.getSupportFragmentManager();
						FragmentTransaction ft= mFragmentManager.beginTransaction();
						ft.replace(R.id.tab_content, fragment);
						ft.addToBackStack(null);
						ft.commit();
						Slidmenu.showContent();
					}
				});
	}

	/**
	 * Reacts to bottom-tab checks; because ids equal indexes, checkedId is both the child position
	 * and the menuList index passed to jumpToFragment.
	 */
	class checkedChange implements RadioGroup.OnCheckedChangeListener {
		/**
		 * 底部按钮切换的效果
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Skips ids that do not match a child, such as -1 when the group is cleared.
			if (rgBottomBar.getChildAt(checkedId) != null) {
				TranslateAnimation animation = new TranslateAnimation(
						currentIndicatorLeft,
						((RadioButton) rgBottomBar.getChildAt(checkedId))
								.getLeft(), 0f, 0f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setDuration(100);
				animation.setFillAfter(true);
				// Updating postion before posting message 1 makes the redraw highlight the new
				// tab.
				postion = checkedId;
				handler.obtainMessage(1).sendToTarget();
				jumpToFragment(checkedId);
				// Stores the checked tab's left edge as the start position for the next change.
				currentIndicatorLeft = ((RadioButton) rgBottomBar
						.getChildAt(checkedId)).getLeft();
			}
		}
	}

	/**
	 * With the bottom bar gone, only the top padding remains, e.g. 1920 * 3 / 43 = 133 px on a
	 * 1920 px tall screen, which leaves room for the top bar.
	 */
	private void goneBottom() {
		relat_bottom.setVisibility(View.GONE);
		RelativeLayout tabContent = (RelativeLayout) findViewById(R.id.tab_content);
		tabContent.setPadding(0, UiUtil.getDisplayHight(this) * 3 / 43, 0, 0);
	}

	/**
	 * Restores the bottom bar and adds bottom padding for it: on a 1920 px screen the top stays
	 * 133 px and the bottom is 1920 * 3 / 38 = 151 px, using integer division.
	 */
	private void showBottom() {
		relat_bottom.setVisibility(View.VISIBLE);
		RelativeLayout tabContent = (RelativeLayout) findViewById(R.id.tab_content);
		tabContent.setPadding(0, UiUtil.getDisplayHight(this) * 3 / 43, 0,
				UiUtil.getDisplayHight(this) * 3 / 38);
	}

	/**
	 * 用户退出
	 */
	public void backLogin() {
		// The dialog cannot be dismissed by back or outside touch; the user must pick logout or
		// cancel.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您确定要退出?")
				.setCancelable(false)
				.setPositiveButton("退出",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								//修改登陆状态。
								BKUserDefault bkUserDefault= new BKUserDefault();
								// Only the stored login flag is changed here; the header list and
								// logout text are refreshed by the next two steps.
								bkUserDefault.seveLoginedKey(TabMainActivity.this, "NO");
								Toast.makeText(TabMainActivity.this, "已退出登录", Toast.LENGTH_SHORT).show();
								// The header list is switched to its "nologin" form before
								// LOGINREFRESH is posted, since handler1 shows whatever
								// fristmenuright holds.
								fristmenuright = (new MenuModel()).addSystemRightFristMenu("nologin", null);
								handler1.obtainMessage(LOGINREFRESH).sendToTarget();
							}
						}).setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * 清理缓存提示和请求
	 */
	public void Cleans() {

		AlertDialog.Builder ad = new AlertDialog.Builder(TabMainActivity.this);
		ad.setTitle("温馨提示：");
		ad.setMessage("确定清理缓存？");
		// The clear action is on the negative button and cancel is on the positive one; each
		// callback only returns, so the builder's default dismissal closes the dialog.
		ad.setNegativeButton("清理", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				clear();
				return;
			}
		});
		ad.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				return;
			}
		});
		ad.show();
	}

	/**
	 * BufferModel.clear runs on a new thread so the UI thread is not blocked; its boolean result
	 * is sent as message 0 (success) or 1 (failure).
	 */
	private void clear() {
		Thread thread = new Thread() {
			public void run() {
				BufferModel buffer = new BufferModel();
				// 请求清理缓存
				if (buffer.clear()) {
					handler2.obtainMessage(0).sendToTarget();
				} else {
					handler2.obtainMessage(1).sendToTarget();
				}
			};
		};
		thread.start();
	}

	// 清理缓存结果提示
	Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 清理成功
				Toast.makeText(TabMainActivity.this, "已清理缓存", Toast.LENGTH_SHORT)
						.show();
				break;
			case 1:// 清理失败
				Toast.makeText(TabMainActivity.this, "清理失败", Toast.LENGTH_SHORT)
						.show();
				break;
			}

		}
	};
}
