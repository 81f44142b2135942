/*
 * Robolectric tests of the 游戏 and 应用 tabs of TabMainActivity, driven from the TABS table. open
 * switches to a tab, waits for its recommend page and then its ranking page to list 20 rows, and
 * can also wait for each page's reload to finish. One test checks ratings under a German locale.
 * The other fills the reply cache online, goes offline and checks that cached rows still open
 * their apps and that a failed pull-down hides its spinner.
 */
package com.garrolio.app.view.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.util.buffer.BufferModel;
import com.garrolio.app.view.detail.AppDetailActivity;
import com.garrolio.app.view.home.TabMainActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

/** The 游戏 and 应用 tabs of TabMainActivity: their recommend grid and ranking list. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabsTest {
	// bottom tab, ranking button, grid, its rating bar, list, its rating bar, grid's and list's pull
	// views, first recommended app, first ranked app and its rating
	private static final Object[][] TABS = {
			{ 2, R.id.game_radio_Ranking, R.id.game_grid_recommend, R.id.game_ratingBar_recommen,
					R.id.game_list_reanking, R.id.game_ratingBar_ranking, R.id.game_pull_recommend,
					R.id.game_pull_reanking, "1053", "1063", 4.0f },
			{ 3, R.id.app_radio_Ranking, R.id.app_grid_recommend, R.id.ratingBar_recommen,
					R.id.app_list_reanking, R.id.ratingBar_ranking, R.id.app_pull_recommend,
					R.id.app_pull_reanking, "1029", "1044", 3.5f } };

	/**
	 * Rebuilt before every test, so each test starts from the home tab.
	 */
	private TabMainActivity activity;

	@Before
	public void start() throws Exception {
		StandInServer.start();
		// Clears the reply cache so the first open of each page goes to the network.
		new BufferModel().clear();
		activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		// The home tab's recommend grid filling with 20 cells marks the activity as ready.
		Wait.until(() -> count(R.id.recommend_gv) == 20);
	}

	/**
	 * Returns -1 while the view is not inflated or has no adapter, so a Wait.until condition stays
	 * false instead of throwing.
	 */
	private int count(int id) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
		return list == null || list.getAdapter() == null ? -1 : list.getCount();
	}

	/**
	 * Inflates a fresh row 0 from the adapter, independent of what is on screen.
	 */
	private View row(Object listId) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById((Integer) listId);
		return list.getAdapter().getView(0, null, list);
	}

	/**
	 * Opens the tab's recommend page and then its ranking page; reloaded: also waits until each
	 * page's network reload after its buffered load has ended, which shows the page's time.
	 */
	private void open(Object[] tab, boolean reloaded) {
		// tab[0] is the child index of the bottom tab in tab_radio_gp.
		Wait.tap(((RadioGroup) activity.findViewById(R.id.tab_radio_gp)).getChildAt((Integer) tab[0]));
		// Waits for 20 recommend cells; when reloaded is set, it also waits until the page shows
		// its refresh time.
		Wait.until(() -> count((Integer) tab[2]) == 20 && (!reloaded || updated(tab[6])));
		// tab[1] switches the tab to its ranking page.
		Wait.tap(activity.findViewById((Integer) tab[1]));
		Wait.until(() -> count((Integer) tab[4]) == 20 && (!reloaded || updated(tab[7])));
	}

	private boolean updated(Object pullId) {
		// The pull view's time label becomes visible once the page's network reload after its
		// buffered load has ended.
		View time = activity.findViewById((Integer) pullId).findViewById(R.id.pull_to_refresh_updated_at);
		return time.getVisibility() == View.VISIBLE;
	}

	private void opensDetailOfFirstRow(Object listId, Object appId) {
		((AdapterView<?>) activity.findViewById((Integer) listId)).performItemClick(null, 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(appId, detail.getStringExtra(AppDetailActivity.MENUID));
	}

	@Test
	public void ratingsShowWhereTheDecimalSeparatorIsAComma() {
		Locale locale = Locale.getDefault();
		// German formatting uses a decimal comma, which a rating parsed with the default locale
		// must survive.
		Locale.setDefault(Locale.GERMANY);
		try {
			for (Object[] tab : TABS) {
				open(tab, false);
				// The first recommended app shows 5 stars; the first ranked app shows tab[10],
				// which is 4.0 for 游戏 and 3.5 for 应用.
				assertEquals(5.0f, ((RatingBar) row(tab[2]).findViewById((Integer) tab[3])).getRating(), 0f);
				assertEquals((Float) tab[10], ((RatingBar) row(tab[4]).findViewById((Integer) tab[5])).getRating(), 0f);
			}
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void offlineTheBufferedRowsOpenTheirAppAndAPullEnds() {
		for (Object[] tab : TABS) {
			// First pass online with reloaded set, so both pages of both tabs are fetched and
			// buffered before going offline.
			open(tab, true);
		}
		// With no active network, later loads fall back to the buffered replies.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		for (Object[] tab : TABS) {
			// Toasts add up across tabs, so each tab counts from its own starting total.
			int toasts = ShadowToast.shownToastCount();
			open(tab, false);
			// Two new toasts, one for each page's failed reload.
			Wait.until(() -> ShadowToast.shownToastCount() == toasts + 2);
			// Rows from the buffer still open their apps: 1053 and 1063 for 游戏, 1029 and 1044 for
			// 应用.
			opensDetailOfFirstRow(tab[2], tab[8]);
			opensDetailOfFirstRow(tab[4], tab[9]);

			View pull = activity.findViewById((Integer) tab[7]);
			// Dragging the ranking pull view down from 60 to 400 starts a refresh.
			Wait.drag(pull, 60, 400);
			View progress = pull.findViewById(R.id.pull_to_refresh_progress);
			// The spinner shows while the refresh is running.
			assertEquals(View.VISIBLE, progress.getVisibility());
			// The third toast reports the failed refresh, after which the spinner must be hidden.
			Wait.until(() -> ShadowToast.shownToastCount() == toasts + 3);
			assertEquals(View.GONE, progress.getVisibility());
		}
	}
}
