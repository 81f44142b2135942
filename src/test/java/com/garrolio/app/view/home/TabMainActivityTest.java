/*
 * Robolectric tests of TabMainActivity, the main screen with four bottom tabs, left and right
 * sliding menus and a fragment area, tab_content. Before each test the activity is built and the
 * home recommend grid is awaited. The tests drive tabs, menus, pull-to-refresh and back presses
 * through the views, and check the fragment shown, the intents started, toasts and list contents.
 * Several tests take the network away with offline or StandInServer.unreachable to check cached
 * rows and ended spinners. Lists load asynchronously, so most checks wait with Wait.until or run
 * the main looper before asserting.
 */
package com.garrolio.app.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daldeto.benkeinfosys.account.BKAccountDetailActivity;
import com.daldeto.benkeinfosys.account.AccountTest;
import com.daldeto.benkeinfosys.account.BKAccountLoginActivity;
import com.daldeto.benkeinfosys.customerservice.BKCustomerServiceActivity;
import com.daldeto.benkeinfosys.enterprise.BKEnterpriseActivity;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.video.BKVideoCategoryActivity;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.assortmore.AssortMoreActivity;
import com.garrolio.app.view.detail.AppDetailActivity;
import com.garrolio.app.view.game.GameActivity;
import com.garrolio.app.view.viewflow.ADViewFlowTopAdv;
import com.garrolio.app.view.viewflow.Advertising;
import com.garrolio.app.view.viewflow.PointWidget;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {
	/**
	 * Kept so tests can drive the lifecycle later: pause and resume to pick up a login, or destroy
	 * to drop the activity.
	 */
	private ActivityController<TabMainActivity> controller;
	private TabMainActivity activity;

	@Before
	public void start() throws Exception {
		StandInServer.start();
		controller = Robolectric.buildActivity(TabMainActivity.class).setup();
		activity = controller.get();
		// Every test starts once the home tab's first page of 20 recommended apps is in.
		Wait.until(() -> count(R.id.recommend_gv) == 20);
	}

	/**
	 * -1 while the view is missing or has no adapter, so wait conditions stay false instead of
	 * throwing.
	 */
	private int count(int id) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
		return list == null || list.getAdapter() == null ? -1 : list.getCount();
	}

	/** The text of view textId in row (or cell) row of list listId, as the adapter draws it. */
	private String text(int listId, int row, int textId) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(textId)).getText().toString();
	}

	private void click(int id) {
		Wait.tap(activity.findViewById(id));
	}

	private boolean popupShows() {
		// Popups are not in the activity's view tree, so the latest one is taken from the
		// application's shadow.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing();
	}

	private void menuEntry(int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		// No view is passed; the position alone picks the menu entry.
		list.performItemClick(null, position, position);
		// Running the main looper lets the fragment change or activity start posted by the click
		// take effect before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment shown() {
		// The fragment in tab_content is what the bottom tabs and menu entries swap.
		return activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
	}

	private String startedActivity() {
		// Consumes the next started intent, so each call sees a new start; null when nothing was
		// started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private void offline() {
		// Clears the active network so the app sees itself as offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // a grid's first cell sits at its list padding, as on a device
	public void startsWithFourTabsAndTheHomePagesFill() throws Exception {
		RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.tab_radio_gp);
		// The four bottom tab labels in child order.
		String[] titles = { "首页", "云度应用", "游戏", "应用" };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
		}
		// The view flow's indicator must show three points, one per banner ad.
		Wait.until(() -> activity.findViewById(R.id.viewflowindic) != null
				&& ((PointWidget) activity.findViewById(R.id.viewflowindic)).getPointLenth() == 3);

		((TabHomeActivity) shown()).onFooterRefresh(null);
		// Calling the footer refresh directly loads page two, so the grid grows from 20 to 40.
		Wait.until(() -> count(R.id.recommend_gv) == 40);
		((AdapterView<?>) activity.findViewById(R.id.recommend_gv)).setSelection(0);
		// With the grid scrolled to the top, a drag down from 60 to 400 refreshes, and the refresh
		// replaces both pages with the first page of 20.
		Wait.drag(activity.findViewById(R.id.pull_recommend), 60, 400);
		Wait.until(() -> count(R.id.recommend_gv) == 20);

		// The home pager's radio buttons switch to the new-product list and then to the ranking
		// list, each filling with 20 rows.
		click(R.id.xp_rb);
		Wait.until(() -> count(R.id.newproduct_lv) == 20);
		click(R.id.phb_rb);
		Wait.until(() -> count(R.id.rangking_lv) == 20);
		assertEquals("Yundu Game Clock 63", text(R.id.rangking_lv, 0, R.id.home_text_ranking_title));
		click(R.id.fl_rb);
		// The category page lists three groups; group 2's title is 游戏.
		Wait.until(() -> count(R.id.assortment_list) == 3);
		assertEquals("游戏", text(R.id.assortment_list, 2, R.id.game_assrot_title_item));

		AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.assortment_list);
		// The third group's row holds a grid of categories; tapping its second cell opens
		// AssortMoreActivity with category id 302.
		GridView games = (GridView) list.getAdapter().getView(2, null, list).findViewById(R.id.game_assrot_gv_item);
		games.performItemClick(null, 1, 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(AssortMoreActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("302", opened.getStringExtra(AssortMoreActivity.MID));
	}

	@Test
	public void tappingTheShownAdReachesTheBannersCallback() {
		// A banner is built on its own with a single ad, so the tap can be checked without the
		// home tab's data.
		Advertising ad = new Advertising();
		ad.setImgUrl("http://downloads.example/uploadfiles/ad/1.png");
		List<Advertising> tapped = new ArrayList<Advertising>();
		ADViewFlowTopAdv banner = new ADViewFlowTopAdv(activity, 100);
		banner.setDataAndShow(() -> Arrays.asList(ad));
		// The select callback collects tapped ads, so the list must end up holding exactly the one
		// shown ad.
		banner.setSelectInterface(tapped::add);
		((ViewGroup) banner.getPageView().findViewById(R.id.viewflow)).getChildAt(0).performClick();
		assertEquals(Arrays.asList(ad), tapped);
	}

	@Test
	public void aRecreatedHomeViewShowsTheListsLoadedBefore() {
		// The home pager is moved to the ranking page before its view is torn down.
		click(R.id.phb_rb);
		Wait.until(() -> count(R.id.rangking_lv) == 20);
		Fragment home = shown();
		FragmentManager fragments = activity.getSupportFragmentManager();
		// Detaching and attaching the fragment destroys and recreates its view while the fragment
		// object stays.
		fragments.beginTransaction().detach(home).commit();
		fragments.executePendingTransactions();
		fragments.beginTransaction().attach(home).commit();
		fragments.executePendingTransactions();
		// the pager stays at the ranking page
		Wait.until(() -> count(R.id.rangking_lv) == 20);
		((ViewPager) activity.findViewById(R.id.homeviewpager_vp)).setCurrentItem(0);
		// The recommend page also shows its 20 earlier rows after the pager moves back.
		Wait.until(() -> count(R.id.recommend_gv) == 20);
	}

	@Test
	public void theHomeHandlerIgnoresAFailureThatArrivesAfterTheActivityIsGone() throws Exception {
		// Offline, the footer refresh fails and its loader posts a failure message to the home
		// handler.
		offline();
		((TabHomeActivity) shown()).onFooterRefresh(null);
		// the loader's message is queued while the activity still lives; it is handled after
		for (long end = System.currentTimeMillis() + 15000; shadowOf(Looper.getMainLooper()).isIdle()
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		// The activity is torn down with the message still pending.
		controller.pause().stop().destroy();
		// Handling the message now must not show a toast for an activity that is gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void ratedRowsShowUnderALocaleWithADecimalComma() {
		Locale locale = Locale.getDefault();
		// Under German formatting the decimal separator is a comma; ratings must still parse and
		// show.
		Locale.setDefault(Locale.GERMANY);
		try {
			RadioGroup bottom = (RadioGroup) activity.findViewById(R.id.tab_radio_gp);
			// Home recommend shows 5 stars for its first cell and home ranking shows 4.
			assertEquals(5f, rating(R.id.recommend_gv, R.id.home_ratingBar_recommen), 0f);
			click(R.id.phb_rb);
			Wait.until(() -> count(R.id.rangking_lv) == 20);
			assertEquals(4f, rating(R.id.rangking_lv, R.id.home_ratingBar_ranking), 0f);
			// Bottom tab 1 is 云度应用, whose first recommended app shows 5 stars and first ranked app
			// 3.
			bottom.getChildAt(1).performClick();
			Wait.until(() -> count(R.id.yd_grid_recommend) == 20);
			assertEquals(5f, rating(R.id.yd_grid_recommend, R.id.yd_ratingBar_recommen), 0f);
			click(R.id.yd_radio_Ranking);
			Wait.until(() -> count(R.id.yd_list_reanking) == 20);
			assertEquals(3f, rating(R.id.yd_list_reanking, R.id.yd_ratingBar_ranking), 0f);
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** The rating the first row of the list shows. */
	private float rating(int listId, int barId) {
		// Inflates row 0 fresh from the adapter and reads its rating bar.
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		return ((RatingBar) list.getAdapter().getView(0, null, list).findViewById(barId)).getRating();
	}

	@Test
	public void aRecycledRowWithALinkHasAWhiteButton() {
		RadioGroup bottom = (RadioGroup) activity.findViewById(R.id.tab_radio_gp);
		bottom.getChildAt(1).performClick();
		Wait.until(() -> count(R.id.yd_grid_recommend) == 20);
		// rows 9 and 3 have no download link, the rows after them have one
		assertEquals(Color.WHITE, buttonColour(R.id.yd_grid_recommend, 9, R.id.yd_image_but_recommen));
		click(R.id.yd_radio_Ranking);
		Wait.until(() -> count(R.id.yd_list_reanking) == 20);
		assertEquals(Color.WHITE, buttonColour(R.id.yd_list_reanking, 3, R.id.yd_image_but_ranking));
	}

	/** The text colour of the button of row grey+1, drawn into the view that showed row grey. */
	private int buttonColour(int listId, int grey, int buttonId) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		// Row grey is inflated first, and its view is passed below as convertView for row grey +
		// 1. If the adapter does not reset the button colour when reusing a view, the grey from
		// the first row leaks into the second.
		View row = list.getAdapter().getView(grey, null, list);
		return ((TextView) list.getAdapter().getView(grey + 1, row, list).findViewById(buttonId)).getCurrentTextColor();
	}

	@Test
	public void cachedRowsOpenTheirDetailWhenTheReloadFindsNoNetwork() {
		RadioGroup bottom = (RadioGroup) activity.findViewById(R.id.tab_radio_gp);
		bottom.getChildAt(1).performClick();
		Wait.until(() -> count(R.id.yd_grid_recommend) == 20);
		offline();
		for (int[] tab : new int[][] { { 0, R.id.recommend_gv }, { 1, R.id.yd_grid_recommend } }) {
			// Clearing the toasts means the wait below sees only the toast from this tab's reload.
			ShadowToast.reset();
			bottom.getChildAt(tab[0]).performClick();
			// Switching tabs offline reloads and fails with the no-network toast, but the 20
			// cached rows stay listed.
			Wait.until(() -> "网络不给力，请检查网络链接".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(20, count(tab[1]));
			((AdapterView<?>) activity.findViewById(tab[1])).performItemClick(null, 0, 0);
			Intent opened = shadowOf(activity).getNextStartedActivity();
			assertEquals(AppDetailActivity.class.getName(), opened.getComponent().getClassName());
			// The opened detail carries a non-empty app id taken from the cached row.
			assertTrue(opened.getStringExtra(AppDetailActivity.MENUID).length() > 0);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // a grid's first cell sits at its list padding, as on a device
	public void aPullThatFailsEndsItsSpinner() {
		// the 云度应用 tab while the server cannot be reached, then home while offline
		RadioGroup bottom = (RadioGroup) activity.findViewById(R.id.tab_radio_gp);
		// The 云度应用 tab is loaded before the server is made unreachable.
		bottom.getChildAt(1).performClick();
		Wait.until(() -> count(R.id.yd_grid_recommend) == 20);
		StandInServer.unreachable(() -> {
			ShadowToast.reset();
			// Pulling its recommend grid down while the server cannot be reached fails with a
			// toast.
			Wait.drag(activity.findViewById(R.id.yd_pull_recommend), 60, 400);
			Wait.until(() -> ShadowToast.shownToastCount() > 0);
			// After that toast the spinner inside the pull view must be hidden.
			assertEquals(View.GONE, activity.findViewById(R.id.yd_pull_recommend)
					.findViewById(R.id.pull_to_refresh_progress).getVisibility());
		});
		// Back on home, the same pull fails for lack of network and must also end its spinner.
		bottom.getChildAt(0).performClick();
		Wait.until(() -> count(R.id.recommend_gv) == 20);
		offline();
		ShadowToast.reset();
		Wait.drag(activity.findViewById(R.id.pull_recommend), 60, 400);
		Wait.until(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(View.GONE, activity.findViewById(R.id.pull_recommend)
				.findViewById(R.id.pull_to_refresh_progress).getVisibility());
	}

	@Test
	public void eachMarketTabShowsItsOwnPages() throws Exception {
		// tab, radio buttons of its pages, its lists, its most downloaded app, its categories' title
		Object[][] tabs = {
				{ 1, R.id.yd_radio_Ranking, R.id.yd_radio_Classification, R.id.yd_grid_recommend,
						R.id.yd_list_reanking, R.id.yd_grid_calssi, R.id.yd_text_ranking_title,
						"Yundu Cloud Clock 25", R.id.yd_assrot_title_item, "云度应用" },
				{ 2, R.id.game_radio_Ranking, R.id.game_radio_Classification, R.id.game_grid_recommend,
						R.id.game_list_reanking, R.id.game_grid_calssi, R.id.game_text_ranking_title,
						"Yundu Game Clock 63", R.id.game_assrot_title_item, "游戏" },
				{ 3, R.id.app_radio_Ranking, R.id.app_radio_Classification, R.id.app_grid_recommend,
						R.id.app_list_reanking, R.id.app_grid_calssi, R.id.text_ranking_title,
						"Yundu Tool Clock 44", R.id.app_assrot_title_item, "应用" } };
		// Each row of tabs gives the bottom tab index, its ranking and category buttons, its three
		// lists, the expected first ranked title and the expected category title.
		RadioGroup bottom = (RadioGroup) activity.findViewById(R.id.tab_radio_gp);
		for (Object[] tab : tabs) {
			bottom.getChildAt((Integer) tab[0]).performClick();
			// Each tab's recommend grid loads 20 cells before the ranking button is pressed.
			Wait.until(() -> count((Integer) tab[3]) == 20);
			click((Integer) tab[1]);
			Wait.until(() -> count((Integer) tab[4]) == 20);
			assertEquals(tab[7], text((Integer) tab[4], 0, (Integer) tab[6]));
			click((Integer) tab[2]);
			// Each category page shows a single group titled with the tab's own name.
			Wait.until(() -> count((Integer) tab[5]) == 1);
			assertEquals(tab[9], text((Integer) tab[5], 0, (Integer) tab[8]));
		}
	}

	@Test
	public void leftMenuOpensNewsAndAsksForLoginBeforeServiceAndAccount() throws Exception {
		// 首页 from the left menu checks tab 0 again, so that 游戏 opens its page once more
		RadioGroup bottom = (RadioGroup) activity.findViewById(R.id.tab_radio_gp);
		// Tapping bottom tab 2 shows GameActivity in the content area.
		Wait.tap(bottom.getChildAt(2));
		assertTrue(shown() instanceof GameActivity);
		// Menu entry 0 returns to TabHomeActivity and rechecks bottom tab 0, whose checked id
		// reads 0 here.
		menuEntry(R.id.sliding_lv_left_menu, 0);
		assertTrue(shown() instanceof TabHomeActivity);
		assertEquals(0, bottom.getCheckedRadioButtonId());
		// Because tab 0 is checked again, tapping 游戏 counts as a change and shows GameActivity
		// once more.
		Wait.tap(bottom.getChildAt(2));
		assertTrue(shown() instanceof GameActivity);

		View menu = activity.findViewById(R.id.sliding_lv_left_menu);
		assertFalse(menu.isShown());
		// The left menu stays hidden until its top-bar button is pressed.
		click(R.id.btn_ListMenu_left);
		assertTrue(menu.isShown());

		// Entry 2 shows the news list, closes the menu and hides the bottom tab bar.
		menuEntry(R.id.sliding_lv_left_menu, 2);
		Wait.until(() -> count(R.id.activity_news_newsListView) > 0);
		assertFalse(menu.isShown());
		assertEquals(View.GONE, activity.findViewById(R.id.relat_bottom).getVisibility());
		// The news page's more button opens a popup.
		click(R.id.moreButton);
		assertTrue(popupShows());

		// While not logged in, entries 1 and 3 both start the login screen instead of their pages.
		menuEntry(R.id.sliding_lv_left_menu, 1);
		assertEquals(BKAccountLoginActivity.class.getName(), startedActivity());
		menuEntry(R.id.sliding_lv_left_menu, 3);
		assertEquals(BKAccountLoginActivity.class.getName(), startedActivity());

		// Entry 4 asks before clearing the cache; here the negative button is the one that clears
		// it and shows the toast.
		menuEntry(R.id.sliding_lv_left_menu, 4);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Wait.until(() -> "已清理缓存".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void headerFollowsLoginAndLogoutAndServiceAndAccountOpenOnceLoggedIn() throws Exception {
		// Logged out, the header row reads 登录/注册 and the logout button is not visible.
		assertEquals("登录/注册", text(R.id.sliding_lv_left_fristmenu, 0, R.id.sliding_left_menu_lv_item_tv_title));
		assertFalse(activity.findViewById(R.id.login_back).getVisibility() == View.VISIBLE);
		// Header entry 0 starts the login screen; the test builds that screen from the intent and
		// logs in on it.
		menuEntry(R.id.sliding_lv_left_fristmenu, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		BKAccountLoginActivity login = Robolectric.buildActivity(BKAccountLoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.activity_account_login_userNameEditText)).setText("daldeto");
		((EditText) login.findViewById(R.id.activity_account_login_passwordEditText)).setText("123456");
		login.findViewById(R.id.activity_account_login_loginButton).performClick();
		Wait.until(login::isFinishing);

		// Pausing and resuming makes the main screen read the new login state.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// The header now shows the logged-in user name.
		assertEquals("daldeto", text(R.id.sliding_lv_left_fristmenu, 0, R.id.sliding_left_menu_lv_item_tv_title));
		menuEntry(R.id.sliding_lv_left_menu, 1);
		// Logged in, entry 1 shows the customer-service chat in the content area. Its first two
		// rows are the user and 客服.
		assertTrue(shown() instanceof BKCustomerServiceActivity);
		Wait.until(() -> count(R.id.activity_customerserivce_chat_chatListview) >= 2);
		assertEquals("daldeto", text(R.id.activity_customerserivce_chat_chatListview, 0, R.id.tv_username));
		assertEquals("客服", text(R.id.activity_customerserivce_chat_chatListview, 1, R.id.tv_username));
		menuEntry(R.id.sliding_lv_left_menu, 3);
		// Logged in, entry 3 starts the account detail screen.
		assertEquals(BKAccountDetailActivity.class.getName(), startedActivity());

		click(R.id.btn_ListMenu_left);
		// The logout button in the opened left menu asks for confirmation; the positive button
		// logs out.
		click(R.id.login_back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The header returns to 登录/注册 and the logout button is hidden again.
		Wait.until(() -> "登录/注册".equals(text(R.id.sliding_lv_left_fristmenu, 0, R.id.sliding_left_menu_lv_item_tv_title)));
		assertEquals(View.GONE, activity.findViewById(R.id.login_back).getVisibility());
	}

	@Test
	public void rightMenuOpensTheNavigatorReadAndVideoPages() throws Exception {
		// The top-bar search with an empty field only shows the refusal toast.
		click(R.id.btn_top_search);
		assertEquals("搜索条件不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.findViewById(R.id.sliding_lv_right_menu).isShown());
		click(R.id.btn_ListMenu_right);
		assertTrue(activity.findViewById(R.id.sliding_lv_right_menu).isShown());
		// Right menu entries 0 and 1 load the navigator and read pages at their BKDataUrls
		// addresses.
		menuEntry(R.id.sliding_lv_right_menu, 0);
		WebView navigator = (WebView) activity.findViewById(R.id.activity_navigator_webView);
		assertEquals(BKDataUrls.getNavigatorUrlString(), shadowOf(navigator).getLastLoadedUrl());
		menuEntry(R.id.sliding_lv_right_menu, 1);
		WebView read = (WebView) activity.findViewById(R.id.activity_read_webView);
		assertEquals(BKDataUrls.getReadUrlString(), shadowOf(read).getLastLoadedUrl());
		menuEntry(R.id.sliding_lv_right_menu, 2);
		// Entry 2 shows the video centre, whose category button starts BKVideoCategoryActivity.
		Wait.until(() -> count(R.id.activity_video_all_videoListView) > 2);
		click(R.id.video_all_categoryButton);
		assertEquals(BKVideoCategoryActivity.class.getName(), startedActivity());
		// The right menu can be opened again from the video page.
		click(R.id.btn_ListMenu_right);
		assertTrue(activity.findViewById(R.id.sliding_lv_right_menu).isShown());
	}

	@Test
	public void videoCentreAsksForPageTwoAfterARefresh() throws Exception {
		click(R.id.btn_ListMenu_right);
		menuEntry(R.id.sliding_lv_right_menu, 2);
		ListView list = (ListView) activity.findViewById(R.id.activity_video_all_videoListView);
		// The first load shows 5 rows, counted without header and footer views.
		Wait.until(() -> videoRows(list) == 5);
		// Each target picks a drag: a larger target pulls up from the last row, a smaller one
		// pulls down from the top. 5 → 10 loads page two, 10 → 11 loads a one-row page three, 11 →
		// 5 refreshes to page one, and 5 → 10 shows that the next load-more asks for page two
		// again.
		for (int rows : new int[] { 10, 11, 5, 10 }) {
			if (rows > videoRows(list)) {
				list.setSelection(list.getCount() - 1);
				Wait.drag(list, 300, 60);
			} else {
				list.setSelection(0);
				Wait.drag(list, 60, 400);
			}
			// Advancing the main looper clock by two seconds runs work the list posted with a
			// delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			// rows is copied into the lambda as a fixed value for this pass.
			Wait.until(() -> videoRows(list) == rows);
		}
		// a load-more and a refresh that fail stop their spinners and keep the rows shown tappable
		StandInServer.unreachable(() -> {
			// A failed load-more shows the first toast and a failed refresh the second; the 10
			// rows stay.
			list.setSelection(list.getCount() - 1);
			Wait.drag(list, 300, 60);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			Wait.until(() -> ShadowToast.shownToastCount() == 1);
			list.setSelection(0);
			Wait.drag(list, 60, 400);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			Wait.until(() -> ShadowToast.shownToastCount() == 2);
		});
		// A remaining row still opens the video detail screen.
		list.performItemClick(null, 1, 1);
		assertEquals("com.daldeto.benkeinfosys.video.BKVideoDetailActivity", startedActivity());
		list.setSelection(list.getCount() - 1);
		Wait.drag(list, 300, 60);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Load-more works again after the failures: 10 + 5 = 15 rows.
		Wait.until(() -> videoRows(list) == 15);
	}

	private static int videoRows(ListView list) {
		// Headers and footers are views of the ListView counted by getCount, so they are taken off
		// to count data rows.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void enterpriseCentreInTheContentListsSupplies() throws Exception {
		// The enterprise centre is put straight into the content area, without a menu entry.
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.tab_content, new BKEnterpriseActivity()).commit();
		Wait.until(() -> count(R.id.activity_enterprise_enterpriseListView) > 0);
		click(R.id.moreButton);
		// Its more button opens a popup, as the news page's does.
		assertTrue(popupShows());

		// the buy list fails to load: the supply rows still shown reply as supplies
		AccountTest.logIn(activity);
		// Switching to the buy list, child 1 of rg_nav_content, fails while the server cannot be
		// reached.
		StandInServer.unreachable(() -> {
			Wait.tap(((RadioGroup) activity.findViewById(R.id.rg_nav_content)).getChildAt(1));
			Wait.until(() -> "网络不给力，请检查网络链接".equals(ShadowToast.getTextOfLatestToast()));
		});
		ListView list = (ListView) activity.findViewById(R.id.activity_enterprise_enterpriseListView);
		list.performItemClick(null, 0, 0);
		Intent reply = shadowOf(activity).getNextStartedActivity();
		// The rows still shown are supplies, so a tapped row starts its reply with ctype "supply".
		assertEquals("supply", reply.getStringExtra("ctype"));
	}

	@Test
	public void newsLeftBeforeItsFetchEndsAndAKeywordPickedOffline() throws Exception {
		// news starts its fetch and is replaced by 首页 before the reply is handled
		AdapterView<?> menu = (AdapterView<?>) activity.findViewById(R.id.sliding_lv_left_menu);
		// Entry 2 starts the news fetch, and entry 0 replaces news with home before that reply is
		// handled.
		menu.performItemClick(null, 2, 2);
		activity.getSupportFragmentManager().executePendingTransactions();
		menu.performItemClick(null, 0, 0);
		activity.getSupportFragmentManager().executePendingTransactions();
		assertTrue(shown() instanceof TabHomeActivity);
		// Two seconds on the main looper let the news reply arrive after its page is gone; home
		// must still fill its grid.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Wait.until(() -> count(R.id.recommend_gv) == 20);

		offline();
		// Offline, the news page is opened and the book-list button in its more popup starts a
		// screen for a result.
		menuEntry(R.id.sliding_lv_left_menu, 2);
		click(R.id.moreButton);
		Wait.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_news_bookListButton));
		Intent bookList = shadowOf(activity).getNextStartedActivityForResult().intent;
		// That screen's result is delivered with request code 20 and the picked keyword in
		// bookPicked; the news list must then fill.
		shadowOf(activity).receiveResult(bookList, 20, new Intent().putExtra("bookPicked", "陶瓷"));
		Wait.until(() -> count(R.id.activity_news_newsListView) > 0);
	}

	@Test
	public void backOnceWarnsAndTwiceLeaves() {
		// The first back press only shows the toast and leaves the activity running.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A second back press finishes the activity and kills its own process.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
