/*
 * Loads the letters for the stored user name and lists them. onCreate posts the name as JSON
 * through BKEnterprisePublishActivity.post. The handler, on the main thread, turns each entry of
 * the reply's letters array into a map of user_name, content and date. It binds the maps to the
 * list with a SimpleAdapter.
 */
package com.daldeto.benkeinfosys.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的信件：登录用户收到和发出的回信
 */
public class BKEnterpriseMessageActivity extends Activity {
	private static final String TAG_LETTERS_STRING = "letters";
	/**
	 * Serves both as the JSON fields read from each letter and as the adapter's from-keys, matched
	 * in order to the title, content and date text views.
	 */
	private static final String[] TAG_FIELDS = { "user_name", "content", "date" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_message);
		JSONObject params = new JSONObject();
		try {
			params.put("user_name", BKUserDefault.getStringSharedPreference(this, BKUserDefault.getUserNameKey()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BKEnterprisePublishActivity.post(BKDataUrls.getEnterprisePublishReplyUrlString(), params, handler);
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject result = (JSONObject) msg.obj;
			if (result == null) {
				Toast.makeText(BKEnterpriseMessageActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				return;
			}
			List<HashMap<String, String>> letters = new ArrayList<HashMap<String, String>>();
			JSONArray array = result.optJSONArray(TAG_LETTERS_STRING);
			// A reply without a letters array gives an empty list rather than an error toast.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject letter = array.optJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				for (String field : TAG_FIELDS) {
					// optString gives "" for a missing field, so a letter that has no date shows a
					// blank date.
					map.put(field, letter.optString(field));
				}
				letters.add(map);
			}
			ListView listView = (ListView) findViewById(R.id.activity_enterprise_message_messageListView);
			listView.setAdapter(new SimpleAdapter(BKEnterpriseMessageActivity.this, letters,
					R.layout.listview_enterprise_message, TAG_FIELDS, new int[] {
							R.id.listview_enterprise_message_titleTextView,
							R.id.listview_enterprise_message_contentTextView,
							R.id.listview_enterprise_message_dateTextView }));
		}
	};
}
