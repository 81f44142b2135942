/*
 * Robolectric tests of the enterprise screens. The tests publish a post, search posts and reply to
 * a letter, starting from a logged-in state. Each screen is started with only the extras it reads,
 * its action is performed, and the outcome is checked either in the screen's list or by fetching
 * the list URL directly with JSONParser. Network-bound steps are awaited with Wait.until, because
 * replies are handled after the click returns.
 */
package com.daldeto.benkeinfosys.enterprise;

import static com.daldeto.benkeinfosys.account.AccountTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.sdk.enterprise.BKEnterpriseObject;
import com.daldeto.benkeinfosysyundu.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// Runs after the server is started, so every screen here starts with the login flag "YES"
		// and the user daldeto stored.
		logIn(RuntimeEnvironment.getApplication());
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setClass points the given intent at the screen, so callers only add extras. The activity
		// is then created, started and resumed before it is returned.
		return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void publishedSupplyIsServedInTheSupplyList() throws Exception {
		Activity activity = start(BKEnterprisePublishActivity.class, new Intent().putExtra("title", "发布供应信息"));
		type(activity, R.id.activity_enterprise_publish_topicTitleEditText, "供应有机大米");
		type(activity, R.id.activity_enterprise_publish_topicContentEditText, "东北新米，整车发货");
		// The confirm click sends the post; the activity finishes only after the reply is handled,
		// which the next line waits for.
		activity.findViewById(R.id.enterprise_publish_confirmButton).performClick();
		Wait.until(activity::isFinishing);
		// Fetching the supply and buy lists straight from BKDataUrls checks what the server now
		// holds, without going through a list screen.
		String supplies = new JSONParser().getJSONFromUrl(BKDataUrls.getEnterpriseSupplyUrlString()).toString();
		assertTrue(supplies.contains("供应有机大米"));
		String buys = new JSONParser().getJSONFromUrl(BKDataUrls.getEnterpriseBuyUrlString()).toString();
		// Checking the buy list too makes the test fail if the post lands in both lists instead of
		// only the supply one.
		assertTrue(!buys.contains("供应有机大米"));
	}

	@Test
	public void searchListsThePostsHoldingTheKey() throws Exception {
		Activity activity = start(BKEnterpriseSearchResultActivity.class,
				new Intent().putExtra("key", "管材").putExtra("type", "supply"));
		final ListView list = (ListView) activity.findViewById(R.id.activity_enterprise_search_result_enterpriseListView);
		// The adapter is only set once the search reply has been handled, so a null adapter means
		// the results are not in yet.
		Wait.until(() -> list.getAdapter() != null);
		ListAdapter adapter = list.getAdapter();
		// Exactly one post holds the key "管材" for type supply; its row is the BKEnterpriseObject
		// at position 0.
		assertEquals(1, adapter.getCount());
		assertEquals("供应不锈钢管材", ((BKEnterpriseObject) adapter.getItem(0)).getTitle());
	}

	@Test
	public void replyIsStoredAndListedAmongTheLetters() throws Exception {
		// letter_id, ctype and anotherUser_id are the extras the reply screen is started with
		// here.
		Activity activity = start(BKEnterpriseReplyActivity.class, new Intent().putExtra("letter_id", "1")
				.putExtra("ctype", "buy").putExtra("anotherUser_id", "2"));
		type(activity, R.id.activity_enterprise_reply_inputContentEditText, "叉车我们有，请联系");
		activity.findViewById(R.id.activity_enterprise_reply_sendButton).performClick();
		// Finishing marks the reply as sent and accepted.
		Wait.until(activity::isFinishing);

		Activity messages = start(BKEnterpriseMessageActivity.class, new Intent());
		final ListView list = (ListView) messages.findViewById(R.id.activity_enterprise_message_messageListView);
		Wait.until(() -> list.getAdapter() != null);
		ListAdapter adapter = list.getAdapter();
		// The newest reply is expected to be the last row. Message rows are Maps whose "content"
		// entry holds the text.
		assertEquals("叉车我们有，请联系", ((Map<?, ?>) adapter.getItem(adapter.getCount() - 1)).get("content"));
	}
}
