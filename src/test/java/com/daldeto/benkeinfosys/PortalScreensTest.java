/*
 * Robolectric tests that start the portal screens and check what each one lists, what a tap starts
 * or hands back, paging by drag, and the toast shown when the server cannot be reached. Lists fill
 * asynchronously, so the tests poll with Wait.until on rows(), which counts data rows only.
 * click() turns a data row into a list position by adding the header rows, so row numbers in the
 * tests ignore headers.
 */
package com.daldeto.benkeinfosys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import android.widget.ListView;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.DatabaseHelper;
import com.daldeto.benkeinfosys.game.BKGameDetailActivity;
import com.daldeto.benkeinfosys.game.BKGameThemeActivity;
import com.daldeto.benkeinfosys.news.BKNewsBookListActivity;
import com.daldeto.benkeinfosys.news.BKNewsDaldetoInfoActivity;
import com.daldeto.benkeinfosys.news.BKNewsDetailActivity;
import com.daldeto.benkeinfosys.sdk.video.BKVideoObject;
import com.daldeto.benkeinfosys.video.BKVideoActivity;
import com.daldeto.benkeinfosys.video.BKVideoCategoryActivity;
import com.daldeto.benkeinfosys.video.BKVideoDetailActivity;
import com.daldeto.benkeinfosysyundu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class PortalScreensTest {

	@Before
	public void startServer() throws Exception {
		// StandInServer is started before every test.
		StandInServer.start();
	}

	/** Rows the list shows, without the header and footer rows. */
	private static int rows(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		// Returning -1 while no adapter is set keeps Wait.until polling instead of matching an
		// empty count. Header and footer rows are subtracted so the count matches the data.
		return list.getAdapter() == null ? -1 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static void click(ListView list, int row) {
		int position = row + list.getHeaderViewsCount();
		// With a null view, performItemClick still reaches the list's item click listener, with
		// position and id both set to the position.
		list.performItemClick(null, position, position);
	}

	@Test
	public void companyNewsIsListed() throws Exception {
		Activity activity = Robolectric.buildActivity(BKNewsDaldetoInfoActivity.class).setup().get();
		Wait.until(() -> rows(activity, R.id.activity_news_daldetoInfo_ListView) == 3);
		ListView list = (ListView) activity.findViewById(R.id.activity_news_daldetoInfo_ListView);
		// This list's items are maps, and row 0's title is read straight from the adapter's item.
		assertEquals("公司新版门户上线", ((java.util.Map<?, ?>) list.getItemAtPosition(0)).get("title"));
	}

	@Test
	public void bookListReturnsTheTappedKeywordWithCode20() {
		// The keywords are inserted before the screen starts, and rows are checked with no wait,
		// so the screen must list them as it is created.
		for (String name : new String[] { "陶瓷", "卫浴" }) {
			ContentValues values = new ContentValues();
			values.put("name", name);
			DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("booklist", null, values);
		}
		Activity activity = Robolectric.buildActivity(BKNewsBookListActivity.class).setup().get();
		assertEquals(2, rows(activity, R.id.activity_news_bookListListView));
		// Tapping data row 1, the second keyword inserted, must finish the screen with result code
		// 20 and that keyword under bookPicked.
		click((ListView) activity.findViewById(R.id.activity_news_bookListListView), 1);
		assertEquals(20, shadowOf(activity).getResultCode());
		assertEquals("卫浴", shadowOf(activity).getResultIntent().getStringExtra("bookPicked"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void newsDetailLoadsItsLink() {
		Intent intent = new Intent().putExtra("linkString", "http://news.example/ceramics/1.html");
		Activity activity = Robolectric.buildActivity(BKNewsDetailActivity.class, intent).setup().get();
		assertEquals("http://news.example/ceramics/1.html",
				shadowOf((android.webkit.WebView) activity.findViewById(R.id.activity_news_detailWebView)).getLastLoadedUrl());
	}

	@Test
	public void videoDetailShowsNameAndLoadsLink() {
		Intent intent = new Intent().putExtra("videoName", "一代宗师").putExtra("videoLink", "http://v.youku.com/v_show/id_s03.html");
		Activity activity = Robolectric.buildActivity(BKVideoDetailActivity.class, intent).setup().get();
		assertEquals("一代宗师", ((TextView) activity.findViewById(R.id.activity_video_detail_titleTextView)).getText().toString());
		assertEquals("http://v.youku.com/v_show/id_s03.html",
				shadowOf((android.webkit.WebView) activity.findViewById(R.id.activity_video_detail_webView)).getLastLoadedUrl());
	}

	@Test
	public void categoryTapOpensItsShowsAndPullUpLoadsMore() throws Exception {
		Activity categories = Robolectric.buildActivity(BKVideoCategoryActivity.class).setup().get();
		Wait.until(() -> rows(categories, R.id.activity_video_category_categoryListView) == 4);
		// Row 1 of the 4 categories opens the video list with that category's name as the category
		// extra.
		click((ListView) categories.findViewById(R.id.activity_video_category_categoryListView), 1);
		Intent opened = shadowOf(categories).getNextStartedActivity();
		assertEquals(BKVideoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("电影", opened.getStringExtra("category"));

		// The started intent is reused to build the next screen, so its extras reach it as they
		// would at a real launch.
		Activity videos = Robolectric.buildActivity(BKVideoActivity.class, opened).setup().get();
		ListView list = (ListView) videos.findViewById(R.id.activity_video_videoListView);
		// getItemAtPosition below takes the list's own position, header rows included, unlike
		// click(), which adds the headers itself.
		Wait.until(() -> rows(videos, R.id.activity_video_videoListView) == 5);
		// most viewed today first
		assertEquals("私人订制", ((BKVideoObject) list.getItemAtPosition(1)).getName());

		// As the test name says, this drag is the pull-up that loads one more page: 5 rows become
		// 7.
		Wait.drag(list, 300, 60);
		Wait.until(() -> rows(videos, R.id.activity_video_videoListView) == 7);

		// Row 6 is the last of the newly loaded rows, so tapping it shows that appended items open
		// their own detail.
		click(list, 6);
		Intent detail = shadowOf(videos).getNextStartedActivity();
		assertEquals(BKVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("厨子戏子痞子", detail.getStringExtra("videoName"));
	}

	@Test
	public void pullDownReloadsTheFirstPageOnly() throws Exception {
		Intent intent = new Intent().putExtra("category", "电影");
		Activity videos = Robolectric.buildActivity(BKVideoActivity.class, intent).setup().get();
		ListView list = (ListView) videos.findViewById(R.id.activity_video_videoListView);
		Wait.until(() -> rows(videos, R.id.activity_video_videoListView) == 5);
		Wait.drag(list, 300, 60);
		Wait.until(() -> rows(videos, R.id.activity_video_videoListView) == 7);
		// Scrolls back to the first row so the downward drag begins at the top.
		list.setSelection(0);
		Wait.drag(list, 60, 400);
		// Back to 5 rows, not 7 or more: the pull-down replaces the list with the first page
		// instead of adding to it.
		Wait.until(() -> rows(videos, R.id.activity_video_videoListView) == 5);
	}

	@Test
	public void themeTapOpensThatThemesGames() throws Exception {
		// started as its manifest entry is, with no extras
		Activity themes = Robolectric.buildActivity(BKGameThemeActivity.class).setup().get();
		Wait.until(() -> rows(themes, R.id.activity_game_theme_themeListView) == 3);
		click((ListView) themes.findViewById(R.id.activity_game_theme_themeListView), 1);
		Intent opened = shadowOf(themes).getNextStartedActivity();
		// The theme id travels as a string extra, "2" for row 1.
		assertEquals("2", opened.getStringExtra("theme"));

		Activity games = Robolectric.buildActivity(BKGameDetailActivity.class, opened).setup().get();
		assertEquals("动作冒险", ((TextView) games.findViewById(R.id.activity_game_detail_detailTitleTextView)).getText().toString());
		Wait.until(() -> rows(games, R.id.activity_game_detail_detailListView) == 2);

		// The back button finishes with result code 20 and type 0 in its intent.
		themes.findViewById(R.id.activity_game_theme_backButton).performClick();
		assertEquals(20, shadowOf(themes).getResultCode());
		assertEquals(0, shadowOf(themes).getResultIntent().getIntExtra("type", -1));
	}

	@Test
	public void gameListWithoutThemeListsAllGamesAndWithACategoryItsGames() throws Exception {
		Activity games = Robolectric.buildActivity(BKGameDetailActivity.class, new Intent().putExtra("title", "全部游戏")).setup().get();
		// With only a title, all 6 games are listed; key "category" with category "2" narrows the
		// list to 3.
		Wait.until(() -> rows(games, R.id.activity_game_detail_detailListView) == 6);
		Intent category = new Intent().putExtra("title", "益智").putExtra("key", "category").putExtra("category", "2");
		Activity inCategory = Robolectric.buildActivity(BKGameDetailActivity.class, category).setup().get();
		Wait.until(() -> rows(inCategory, R.id.activity_game_detail_detailListView) == 3);
	}

	@Test
	public void themesAndGamesSayWhenTheServerCannotBeReached() throws Exception {
		StandInServer.unreachable(() -> {
			for (Class<? extends Activity> screen : java.util.Arrays.asList(BKGameThemeActivity.class, BKGameDetailActivity.class)) {
				// Toasts are reset for each screen, so the wait sees the toast this screen raised
				// and not the previous one's.
				ShadowToast.reset();
				Robolectric.buildActivity(screen).setup();
				Wait.until(() -> "网络不给力，请检查网络链接".equals(ShadowToast.getTextOfLatestToast()));
				// Once the error toast shows, no progress dialog may still be up.
				assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
			}
		});
	}
}
