/*
 * Robolectric tests of the category list screen, AssortMoreActivity. The screen is opened for
 * category 301 with a title, and the tests check paging by pull-up and the detail intent a tapped
 * row starts. A second test shows that, with no network, rows cached earlier by AssortModel are
 * still listed and tappable, and that a failed pull-down refresh hides its spinner again. The
 * reply cache is cleared before each test so that only the offline test has cached data, which it
 * fills itself.
 */
package com.garrolio.app.assortmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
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
public class AssortMoreActivityTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// Empties the BufferModel reply cache so one test's cached pages cannot feed another.
		new BufferModel().clear();
	}

	private static AssortMoreActivity open() {
		// MID carries the category id and MTITLE the text the top bar shows.
		Intent intent = new Intent().putExtra(AssortMoreActivity.MID, "301")
				.putExtra(AssortMoreActivity.MTITLE, "游戏分类1");
		return Robolectric.buildActivity(AssortMoreActivity.class, intent).setup().get();
	}

	@Test
	public void listsTheCategorysAppsPagedAndOpensTheTappedOne() {
		AssortMoreActivity activity = open();
		assertEquals("游戏分类1", ((TextView) activity.findViewById(R.id.tv_topBar_titles)).getText().toString());
		ListView list = activity.findViewById(R.id.assortmore_list);
		// The first page holds 20 rows; the adapter is null until the first reply is handled.
		Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);

		// The list is scrolled to its last row first, so the drag from 400 up to 0 counts as a
		// pull-up for the next page.
		list.setSelection(19);
		Wait.until(() -> list.getLastVisiblePosition() == 19);
		Wait.drag((PullToRefreshView) activity.findViewById(R.id.assortmore_pull), 400, 0);
		// The next page adds one row: 20 + 1 = 21, all of them game titles.
		Wait.until(() -> list.getAdapter().getCount() == 21);
		for (int i = 0; i < 21; i++) {
			TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.game_text_ranking_title);
			assertTrue(title.getText().toString().startsWith("Yundu Game"));
		}

		// Position 20 is the single row that came from the second page, whose app id is 1071.
		list.performItemClick(null, 20, 20);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1071", detail.getStringExtra(AppDetailActivity.MENUID));
	}

	@Test
	public void offlineTheCachedRowsOpenTheirAppsAndAFailedPullDownSettles() {
		// Fetches page 0 of category 301 while still online. MUSTSTR makes the fetch happen, so
		// the cache holds that page when the network is switched off.
		new AssortModel(0, "301").getResultFromHttp(BufferManager.MUSTSTR);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the app sees itself as offline. The original NetworkInfo was
		// saved just before, so it can be put back later.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AssortMoreActivity activity = open();
		ListView list = activity.findViewById(R.id.assortmore_list);
		// Exactly one toast, the offline notice, shows while the cached rows are loaded.
		Wait.until(() -> ShadowToast.shownToastCount() == 1);
		// Row 2 of the cached page opens app 1053, so cached rows carry their ids.
		list.performItemClick(null, 2, 2);
		assertEquals("1053", shadowOf(activity).getNextStartedActivity().getStringExtra(AppDetailActivity.MENUID));

		// back online, but the server cannot be reached
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Network is back, but the body runs while the server cannot be reached, so the refresh
		// fails as a connection error rather than an offline one.
		StandInServer.unreachable(() -> {
			PullToRefreshView pull = activity.findViewById(R.id.assortmore_pull);
			// Dragging down from 60 to 400 is a pull-to-refresh.
			Wait.drag(pull, 60, 400);
			Wait.until(() -> ShadowToast.shownToastCount() == 2);
			// The second toast reports the failure, and by then the refresh spinner must be hidden
			// again.
			assertEquals(View.GONE, pull.findViewById(R.id.pull_to_refresh_progress).getVisibility());
		});
	}
}
