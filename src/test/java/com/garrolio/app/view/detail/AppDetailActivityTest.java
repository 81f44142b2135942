/*
 * Robolectric tests of the app detail screen, AppDetailActivity, opened for app 1005. setUp waits
 * until the title is filled, so every test sees the loaded details. The tests check the fact
 * fields, the screenshot grid and the description HTML. They also check the rating under a German
 * locale, the fold and unfold of the description, and the two actions: a confirmed download queued
 * in DownloadManager and a share chooser carrying the app's text.
 */
package com.garrolio.app.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.util.buffer.BufferModel;
import com.garrolio.app.view.util.DetailWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import standin.StandInServer;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {
	private AppDetailActivity activity;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		new BufferModel().clear();
		// MENUID carries the app id the screen loads.
		Intent intent = new Intent().putExtra(AppDetailActivity.MENUID, "1005");
		activity = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
		// The title is the first sign the detail reply was handled; the tests below rely on it.
		Wait.until(() -> text(R.id.app_detail_titel).equals("Yundu Cloud Notes 5"));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheAppsFactsScreenshotsAndDescription() {
		assertEquals("39695下载量", text(R.id.app_detail_loadsize));
		assertEquals("3.5.0", text(R.id.app_detail_version));
		assertEquals("6.00M", text(R.id.app_detail_size));
		assertEquals("2013-06-06", text(R.id.app_detail_time));
		assertEquals("中文", text(R.id.app_detail_language));
		// The certification row holds one child view per badge, two for this app.
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.detail_renzheng_linear)).getChildCount());

		ListView shots = activity.findViewById(R.id.app_bg_listview);
		// The screenshot list's first row contains a grid whose adapter items are the image URLs.
		GridView grid = shots.getAdapter().getView(0, null, shots).findViewById(R.id.app_deatil_list_iamge);
		assertEquals(3, grid.getAdapter().getCount());
		// Item 1 is the second of the three screenshot URLs.
		assertEquals("http://downloads.example/uploadfiles/shot/1005_2.png", grid.getAdapter().getItem(1));
		// getChildAt(0) is the row the list actually laid out, so the cell height is a measured
		// one, not just a fresh inflation.
		GridView shown = shots.getChildAt(0).findViewById(R.id.app_deatil_list_iamge);
		float density = activity.getResources().getDisplayMetrics().density;
		// Cells are 170 dp tall in pixels: 170 at density 1.0 and 340 at density 2.0, rounded like
		// Math.round.
		assertEquals(Math.round(170 * density), shown.getChildAt(0).getHeight());

		DetailWebView description = activity.findViewById(R.id.app_detail_subtitile);
		// The description is loaded as HTML through loadDataWithBaseURL, so its image must carry
		// an absolute src.
		String html = shadowOf(description).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("src=\"http://downloads.example/uploadfiles/desc/1005.png\""));
	}

	@Test
	public void aDecimalCommaLocaleShowsTheRating() throws Exception {
		Locale locale = Locale.getDefault();
		// Under German rules the decimal separator is a comma, so a rating parsed with the default
		// locale has to still come out as 5.
		Locale.setDefault(Locale.GERMANY);
		try {
			// setUp runs again so the activity is rebuilt and parses its data under the German
			// locale; the first activity from @Before is left unused.
			setUp();
			assertEquals(5f, ((RatingBar) activity.findViewById(R.id.app_detail_ratingBar)).getRating(), 0f);
		} finally {
			// Restores the locale so later tests in the same JVM are unaffected.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void moreButtonUnfoldsAndFoldsTheDescription() {
		DetailWebView description = activity.findViewById(R.id.app_detail_subtitile);
		// The folded height is noted so the second click can be checked against it.
		int folded = description.getLayoutParams().height;
		activity.findViewById(R.id.app_detail_more).performClick();
		// The first click makes the view wrap its content; the change is polled because it may be
		// applied after the click returns.
		Wait.until(() -> description.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.findViewById(R.id.app_detail_more).performClick();
		Wait.until(() -> description.getLayoutParams().height == folded);
	}

	@Test
	public void downloadConfirmedEnqueuesTheApkAndShareCarriesTheText() {
		activity.findViewById(R.id.app_detail_btload).performClick();
		// The download button first asks for confirmation; the positive button confirms.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// Exactly one request is queued once the confirmation is handled.
		Wait.until(() -> shadowOf(manager).getRequestCount() == 1);
		DownloadManager.Request request = null;
		// The request id is not known here, so ids 0 to 2 are tried until one returns a request.
		for (long id = 0; request == null && id < 3; id++) {
			request = shadowOf(manager).getRequest(id);
		}
		assertEquals("http://downloads.example/apk/1005.apk", shadowOf(request).getUri().toString());
		// The toast tells the user the download has started.
		assertEquals("软件下载中，请稍候", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.app_detail_share).performClick();
		// Sharing starts a chooser, and the actual share intent sits in its EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("【Yundu Cloud Notes 5】"));
		// The shared text starts with the app name in brackets and ends with the app's page link
		// for id 1005.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Default.aspx?id=1005"));
	}
}
