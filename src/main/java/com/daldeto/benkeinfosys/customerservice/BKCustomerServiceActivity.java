/*
 * Shows the chat between the logged-in user and customer service, and posts new messages. Loading
 * and sending both go through request, which posts the stored user name and the content on a new
 * thread. The reply goes to the handler tagged LOADED, SENT or FAILED. On LOADED the handler swaps
 * in the reply's messages array, which ChatAdapter reads directly. On SENT it clears the input and
 * loads again, so a sent message appears only once the reload returns.
 */
package com.daldeto.benkeinfosys.customerservice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldeto.benkeinfosys.common.BKUserDefault;
import com.daldeto.benkeinfosys.common.JSONParser;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ADTopBarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务中心：登录用户和客服的对话，输入框和发送按钮提交新消息
 */
public class BKCustomerServiceActivity extends Fragment {
	private static final int LOADED = 1;
	private static final int SENT = 2;
	/**
	 * Sent instead of the requested code whenever the reply is null, so the handler's default
	 * branch shows the network error.
	 */
	private static final int FAILED = 0;

	/**
	 * Starts empty, so the adapter reports zero rows until the first load; the handler replaces
	 * the array rather than appending to it.
	 */
	private JSONArray messages = new JSONArray();
	private EditText inputEditText;
	private ChatAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_customerservice_chat, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ADTopBarView adtop = new ADTopBarView(getActivity());
		adtop.tvTitle.setText(R.string.customerservice_chat_title);
		adtop.btn_ListMenu_left.setVisibility(View.VISIBLE);
		adtop.btn_ListMenu_right.setVisibility(View.VISIBLE);
		inputEditText = (EditText) getActivity().findViewById(R.id.et_sendmessage);
		adapter = new ChatAdapter();
		((ListView) getActivity().findViewById(R.id.activity_customerserivce_chat_chatListview)).setAdapter(adapter);
		getActivity().findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = inputEditText.getText().toString();
				// Whitespace-only text is refused, but other text is sent untrimmed.
				if (content.trim().equals("")) {
					Toast.makeText(getActivity(), "不能发送空消息", Toast.LENGTH_SHORT).show();
					return;
				}
				request(BKDataUrls.getCustomerServicePostDataUrlString(), content, SENT);
			}
		});
		request(BKDataUrls.getCustomerServiceUrlString(), null, LOADED);
	}

	/** 以登录用户名(和消息内容)提交到url，成功时把what交给handler */
	private void request(final String url, String content, final int what) {
		final JSONObject params = new JSONObject();
		try {
			params.put("user_name", BKUserDefault.getStringSharedPreference(getActivity(), BKUserDefault.getUserNameKey()));
			// A null content, as in loads, leaves no content key, because JSONObject.put with a
			// null value removes the name.
			params.put("content", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new Thread() {
			@Override
			public void run() {
				JSONObject result = new JSONParser().getJSONWithPostFromUrl(url, params);
				// A null result means the request or the parse failed, and it is tagged FAILED, so
				// LOADED always carries a reply to cast.
				handler.obtainMessage(result == null ? FAILED : what, result).sendToTarget();
			}
		}.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOADED:
				messages = ((JSONObject) msg.obj).optJSONArray("messages");
				adapter.notifyDataSetChanged();
				break;
			case SENT:
				// 发送成功后清空输入框并重新读取对话
				inputEditText.setText("");
				// The reload goes through request, so if it fails it shows the same network toast.
				request(BKDataUrls.getCustomerServiceUrlString(), null, LOADED);
				break;
			default:
				Toast.makeText(getActivity(), "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/** 客服的消息在左，署名“客服”；用户的消息在右，署用户名 */
	private class ChatAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return messages.length();
		}

		@Override
		public Object getItem(int position) {
			return messages.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// There are two row layouts, so the list recycles a left row only as another left row.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Rows whose from is "service" get type 0, the left layout signed 客服; any other value,
			// or no value, gets the user's right layout.
			return "service".equals(messages.optJSONObject(position).optString("from")) ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(getItemViewType(position) == 0
						? R.layout.chatting_item_msg_text_left : R.layout.chatting_item_msg_text_right, parent, false);
			}
			JSONObject message = messages.optJSONObject(position);
			((TextView) view.findViewById(R.id.tv_sendtime)).setText(message.optString("date"));
			((TextView) view.findViewById(R.id.tv_username)).setText(getItemViewType(position) == 0 ? "客服" : message.optString("user_name"));
			((TextView) view.findViewById(R.id.tv_chatcontent)).setText(message.optString("content"));
			return view;
		}
	}
}
