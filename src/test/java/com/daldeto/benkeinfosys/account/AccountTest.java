/*
 * Robolectric tests of the login and account-detail screens. Each test drives
 * BKAccountLoginActivity or BKAccountDetailActivity through its views, then reads the login flag
 * and user name back from BKUserDefault's shared preferences. Both login outcomes that depend on a
 * server reply, success for the known user and refusal for a wrong password, are awaited with
 * Wait.until. The empty-password check and logout are asserted right away. Other test classes call
 * logIn so they can start already logged in.
 */
package com.daldeto.benkeinfosys.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import android.widget.EditText;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosysyundu.R;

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
public class AccountTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, since two of the tests here expect a reply to the login request.
		StandInServer.start();
	}

	/** Logs in as the stand-in's user daldeto, as the login screen stores it. */
	public static void logIn(Context context) {
		// Writes the same two preference values that a successful login is checked for below: the
		// flag "YES" and the user name.
		new BKUserDefault().seveLoginedKey(context, "YES");
		new BKUserDefault().seveUserNameKey(context, "daldeto");
	}

	/**
	 * Reads a raw preference value from the application context, so it sees what the activity
	 * stored under the same key.
	 */
	private static String stored(String key) {
		return BKUserDefault.getStringSharedPreference(RuntimeEnvironment.getApplication(), key);
	}

	/**
	 * Built with setup() so the activity is created, started and resumed before its fields are
	 * filled. The helper does not wait for anything, so each caller picks what to wait for.
	 */
	private Activity login(String userName, String password) {
		Activity activity = Robolectric.buildActivity(BKAccountLoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.activity_account_login_userNameEditText)).setText(userName);
		((EditText) activity.findViewById(R.id.activity_account_login_passwordEditText)).setText(password);
		// A click on the login button either shows a toast at once or sends the request, whose
		// reply is handled later.
		activity.findViewById(R.id.activity_account_login_loginButton).performClick();
		return activity;
	}

	@Test
	public void knownUserIsLoggedInAndRemembered() throws Exception {
		final Activity activity = login("daldeto", "123456");
		// A successful login shows itself by finishing the activity, and that only happens once
		// the asynchronous reply has been handled.
		Wait.until(activity::isFinishing);
		// Both values must be stored before finishing for these reads to pass.
		assertEquals("YES", stored(BKUserDefault.getIsLoginedKey()));
		assertEquals("daldeto", stored(BKUserDefault.getUserNameKey()));
	}

	@Test
	public void wrongPasswordShowsTheRefusal() throws Exception {
		Activity activity = login("daldeto", "wrong");
		// The refusal toast follows the server's reply, so it is polled for instead of being read
		// at once.
		Wait.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!activity.isFinishing());
		// After a refusal the flag key was never written, so it still reads as empty rather than
		// "NO".
		assertEquals("", stored(BKUserDefault.getIsLoginedKey()));
	}

	@Test
	public void emptyPasswordIsNotSent() {
		Activity activity = login("daldeto", "");
		// No wait is needed: this toast is shown during the click itself, before any request could
		// be sent.
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void logoutClearsTheLoginFlag() {
		// Stored before the activity is built, so the detail screen can read the name when it is
		// created.
		logIn(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(BKAccountDetailActivity.class).setup().get();
		TextView name = (TextView) activity.findViewById(R.id.activity_account_detail_userNameTitleTextView);
		// endsWith allows for any label text in front of the user name.
		assertTrue(name.getText().toString().endsWith("daldeto"));
		activity.findViewById(R.id.activity_account_detail_logoutButton).performClick();
		// Logout writes "NO" instead of removing the key, and finishes the screen in the same
		// click.
		assertEquals("NO", stored(BKUserDefault.getIsLoginedKey()));
		assertTrue(activity.isFinishing());
	}
}
