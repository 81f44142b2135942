/*
 * Stand-in for the portal host's (BKDataUrls, appserver.example) enterprise centre and customer
 * service paths, and the app store host's login (/interface/Handler_login.ashx, over HTTPS only),
 * worked out from data/enterprise.json: users to log in against, supply and buy lists that
 * publishing adds to, the search over them, letters that replies add to, service messages that
 * sending adds to. The app posts its parameters as a JSON body. Part of the stand-in server.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class EnterpriseHost implements StandInServer.Host {
	private final JSONObject data;

	EnterpriseHost() {
		try {
			data = new JSONObject(StandInServer.data("enterprise.json"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public synchronized StandInServer.Reply handle(StandInServer.Request request) {
		try {
			JSONObject params = params(request);
			String path = request.path;
			String type = path.endsWith("_supply.ashx") ? "supply" : "buy";
			if (path.endsWith("/interface/Handler_login.ashx") && request.secure) {
				JSONObject user = user(params.optString("user_name"));
				if (user == null || !user.getString("password").equals(params.optString("password"))) {
					return refuse("用户名或密码错误");
				}
				return success();
			} else if (path.equals("/handler/Handler_supply.ashx") || path.equals("/handler/Handler_buy.ashx")) {
				return list(type, "");
			} else if (path.equals("/handler/Handler_SupplyAndBuy_search.ashx")) {
				return list(params.optString("type"), params.optString("key"));
			} else if (path.equals("/handlerDB/Handler_supply.ashx") || path.equals("/handlerDB/Handler_buy.ashx")) {
				JSONArray posts = data.getJSONArray(plural(type));
				params.put(type + "_id", String.valueOf(posts.length() + 1));
				return add(posts, params);
			} else if (path.equals("/handlerDB/Handler_letter_re.ashx")) {
				return add(data.getJSONArray("letters"), params);
			} else if (path.equals("/handler/Handler_letter_userlist.ashx")) {
				JSONObject user = user(params.optString("user_name"));
				String id = user == null ? "" : user.getString("user_id");
				JSONArray letters = new JSONArray();
				for (JSONObject letter : each(data.getJSONArray("letters"))) {
					if (letter.getString("user_id").equals(id) || letter.optString("anotherUser_id").equals(id)) {
						letters.put(letter);
					}
				}
				return StandInServer.Reply.json(new JSONObject().put("letters", letters));
			} else if (path.equals("/handler/Handler_customerservice.ashx")) {
				JSONArray messages = new JSONArray();
				for (JSONObject message : each(data.getJSONArray("messages"))) {
					if (message.getString("user_name").equals(params.optString("user_name"))) {
						messages.put(message);
					}
				}
				return StandInServer.Reply.json(new JSONObject().put("messages", messages));
			} else if (path.equals("/handlerDB/Handler_customerservice.ashx")) {
				params.put("from", "user");
				return add(data.getJSONArray("messages"), params);
			}
			return StandInServer.Reply.notFound();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Query parameters and the fields of a JSON body together. */
	private static JSONObject params(StandInServer.Request request) throws JSONException {
		JSONObject params = new JSONObject(request.params);
		String body = request.bodyText().trim();
		if (body.startsWith("{")) {
			JSONObject json = new JSONObject(body);
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				params.put(key, json.get(key));
			}
		}
		return params;
	}

	private JSONObject user(String name) throws JSONException {
		for (JSONObject user : each(data.getJSONArray("users"))) {
			if (user.getString("user_name").equals(name)) {
				return user;
			}
		}
		return null;
	}

	/** The supply or buy posts, newest first, those whose title or content holds the key. */
	private StandInServer.Reply list(String type, String key) throws JSONException {
		JSONArray posts = data.getJSONArray(plural(type));
		JSONArray found = new JSONArray();
		for (int i = posts.length() - 1; i >= 0; i--) {
			JSONObject post = posts.getJSONObject(i);
			if (post.getString("title").contains(key) || post.getString("content").contains(key)) {
				found.put(post);
			}
		}
		return StandInServer.Reply.json(new JSONObject().put(plural(type), found));
	}

	/** Stores what a known user posts, with the poster's user_id and the time. */
	private StandInServer.Reply add(JSONArray into, JSONObject params) throws JSONException {
		JSONObject user = user(params.optString("user_name"));
		if (user == null) {
			return refuse("请先登录");
		}
		params.put("user_id", user.getString("user_id"));
		params.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		into.put(params);
		return success();
	}

	private static String plural(String type) {
		return "supply".equals(type) ? "supplies" : "buys";
	}

	private static Iterable<JSONObject> each(JSONArray array) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}

	private static StandInServer.Reply success() throws JSONException {
		return StandInServer.Reply.json(new JSONObject().put("success", 1));
	}

	private static StandInServer.Reply refuse(String message) throws JSONException {
		return StandInServer.Reply.json(new JSONObject().put("success", 0).put("message", message));
	}
}
