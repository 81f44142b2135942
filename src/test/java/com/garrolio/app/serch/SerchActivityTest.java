/*
 * Robolectric tests of the search screen, SerchActivity. The screen takes a keyword from its
 * intent or from the top bar, lists matches 20 per page, adds the next page on pull-up, and starts
 * AppDetailActivity for a tapped row. The tests also cover refusing a blank keyword and showing
 * cached results offline, where a pull-down fails and must end its spinner. The reply cache is
 * cleared before each test, so only the offline test, which fills it itself, sees cached rows.
 */
package com.garrolio.app.serch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.util.buffer.BufferManager;
import com.garrolio.app.util.buffer.BufferModel;
import com.garrolio.app.view.detail.AppDetailActivity;
import com.garrolio.app.view.util.PullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class SerchActivityTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// Clears cached replies so each test's first load goes to the server unless the test fills
		// the cache itself.
		new BufferModel().clear();
	}

	private SerchActivity open(String keyword) {
		// KEY carries the keyword the screen searches for when it opens.
		Intent intent = new Intent().putExtra(SerchActivity.KEY, keyword);
		return Robolectric.buildActivity(SerchActivity.class, intent).setup().get();
	}

	/**
	 * getView with a null convertView inflates a fresh row, so the adapter's text for any position
	 * is read, shown on screen or not.
	 */
	private static String name(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list)
				.findViewById(R.id.game_text_ranking_title)).getText().toString();
	}

	@Test
	public void listsMatchingAppsTwentyFirstAndTheRestAfterPullUp() throws Exception {
		SerchActivity activity = open("Yundu");
		ListView list = activity.findViewById(R.id.serch_list);
		// Waits for the first page of 20 matches.
		Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		assertEquals("Yundu Cloud Clock 1", name(list, 0));

		// The list must be scrolled to its end before a pull-up asks for the next page.
		list.setSelection(19);
		Wait.until(() -> list.getLastVisiblePosition() == 19);
		PullToRefreshView pull = activity.findViewById(R.id.serch_pull);
		// Dragging up from 400 to 0 is the pull-up that requests page two.
		Wait.drag(pull, 400, 0);
		// until the next page's reply is handled, the adapter keeps the rows the list shows
		java.lang.reflect.Field field = SerchActivity.class.getDeclaredField("handler");
		field.setAccessible(true);
		Handler handler = (Handler) field.get(activity);
		// Polls for up to 1500 × 10 ms = 15 s until a message with what 0 is queued on the
		// handler, which means the reply has arrived but is not handled yet. Only the test thread
		// sleeps here, so the main looper does not run and the message stays queued for the assert
		// below.
		for (int i = 0; i < 1500 && !handler.hasMessages(0); i++) {
			Thread.sleep(10);
		}
		// While that message waits, the adapter must still hold exactly the 20 rows the list
		// shows.
		assertEquals(20, list.getAdapter().getCount());
		// Once the message is handled, the second page brings the count to 40.
		Wait.until(() -> list.getAdapter().getCount() == 40);
		assertEquals("Yundu Tool Puzzle 40", name(list, 39));

		// Position 39 is the last row of page two, app 1040.
		list.performItemClick(null, 39, 39);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1040", detail.getStringExtra(AppDetailActivity.MENUID));
	}

	@Test
	public void searchFromTheTopBarFiltersByKeywordAndRefusesAnEmptyOne() {
		// Opened with an empty keyword; pulling down from 60 to 400 then loads a first page of 20
		// rows.
		SerchActivity activity = open("");
		ListView list = activity.findViewById(R.id.serch_list);
		Wait.drag(activity.findViewById(R.id.serch_pull), 60, 400);
		Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		EditText keyword = activity.findViewById(R.id.edit_top_search);
		View search = activity.findViewById(R.id.btn_top_search);
		// Whitespace alone counts as empty, so the click only shows the refusal toast.
		keyword.setText("  ");
		search.performClick();
		assertEquals("搜索条件不能为空", ShadowToast.getTextOfLatestToast());

		keyword.setText("Cloud Chess");
		search.performClick();
		// The typed keyword replaces the list with its two matches, each checked to contain the
		// keyword.
		Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		for (int i = 0; i < 2; i++) {
			assertTrue(name(list, i).contains("Cloud Chess"));
		}
	}

	@Test
	public void offlineTheCachedResultsOpenTheirAppsAndAPullDownSettles() {
		// Fills the cache with page 0 for "Yundu" before the network is switched off.
		new SerchModel(0, "Yundu").getResultFromHttp(BufferManager.MUSTSTR);
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		SerchActivity activity = open("Yundu");
		ListView list = activity.findViewById(R.id.serch_list);
		// One toast, the offline notice, appears while the cached page is shown.
		Wait.until(() -> ShadowToast.shownToastCount() == 1);
		// All 20 cached rows are listed.
		assertEquals(20, list.getAdapter().getCount());
		list.performItemClick(null, 2, 2);
		// Row 2 of the cached page opens app 1003.
		assertEquals("1003", shadowOf(activity).getNextStartedActivity().getStringExtra(AppDetailActivity.MENUID));

		PullToRefreshView pull = activity.findViewById(R.id.serch_pull);
		// A pull-down while offline fails, shows a second toast and must leave the spinner hidden.
		Wait.drag(pull, 60, 400);
		Wait.until(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(View.GONE, pull.findViewById(R.id.pull_to_refresh_progress).getVisibility());
	}
}
