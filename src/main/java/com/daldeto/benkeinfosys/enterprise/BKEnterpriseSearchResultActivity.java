/*
 * Searches supply or buy posts by keyword and lists them. onCreate posts the key and type extras
 * through BKEnterprisePublishActivity.post. The handler picks the reply array by type, maps it to
 * BKEnterpriseObject beans with JsonToBeanUtil and shows them through BKEnterpriseAdatper.
 */
package com.daldeto.benkeinfosys.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.networking.JsonToBeanUtil;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosys.sdk.enterprise.BKEnterpriseAdatper;
import com.daldeto.benkeinfosys.sdk.enterprise.BKEnterpriseObject;
import com.daldeto.benkeinfosysyundu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果：extra "key"为关键字，"type"为supply或buy
 */
public class BKEnterpriseSearchResultActivity extends Activity {
	/**
	 * Kept from the intent so that the handler reads the array matching the type that was sent.
	 */
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_search_result);
		type = getIntent().getStringExtra("type");
		JSONObject params = new JSONObject();
		try {
			params.put("key", getIntent().getStringExtra("key"));
			params.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BKEnterprisePublishActivity.post(BKDataUrls.getEnterpriseBuySupplySearchInfoUrlString(), params, handler);
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject result = (JSONObject) msg.obj;
			// Type "supply" reads supplies; any other value, or none, reads buys.
			JSONArray array = result == null ? null : result.optJSONArray("supply".equals(type) ? "supplies" : "buys");
			// A null reply and a reply missing the array both show the network toast.
			if (array == null) {
				Toast.makeText(BKEnterpriseSearchResultActivity.this, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				return;
			}
			ListView listView = (ListView) findViewById(R.id.activity_enterprise_search_result_enterpriseListView);
			// getJSONs is handed the array as JSON text, so the array is turned back into a string
			// here.
			listView.setAdapter(new BKEnterpriseAdatper(BKEnterpriseSearchResultActivity.this,
					new JsonToBeanUtil<BKEnterpriseObject>().getJSONs(array.toString(), BKEnterpriseObject.class)));
		}
	};
}
