/*
 * Stand-in for the app store's host (ProjectConfig.DEFAULT_SERVICEHOST): its /interface/*.ashx
 * replies, worked out from data/apps.json and data/categories.json. Part of the stand-in server.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class MarketHost implements StandInServer.Host {
	private final JSONArray apps;

	MarketHost() {
		try {
			apps = new JSONArray(StandInServer.data("apps.json"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public StandInServer.Reply handle(StandInServer.Request request) {
		try {
			String path = request.path;
			if (path.endsWith("/interface/Search.ashx")) {
				String keyword = request.param("kw", "").toLowerCase();
				List<JSONObject> found = new ArrayList<JSONObject>();
				for (JSONObject app : all()) {
					if (app.getString("appName").toLowerCase().contains(keyword)) {
						found.add(app);
					}
				}
				return page(request, found);
			}
			if (path.endsWith("/interface/List.ashx")) {
				return page(request, where("categoryId", request.param("categoryId", "")));
			}
			if (path.endsWith("/interface/Detail.ashx")) {
				List<JSONObject> found = where("id", request.param("id", ""));
				JSONArray result = new JSONArray();
				for (JSONObject app : found) {
					// the detail's editorIntro is the full description, in HTML
					result.put(new JSONObject(app.toString()).put("editorIntro", app.getString("description")));
				}
				return StandInServer.Reply.json(new JSONObject().put("result", result));
			}
			return StandInServer.Reply.notFound();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	List<JSONObject> all() throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < apps.length(); i++) {
			list.add(apps.getJSONObject(i));
		}
		return list;
	}

	List<JSONObject> where(String field, String value) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject app : all()) {
			if (app.getString(field).equals(value)) {
				found.add(app);
			}
		}
		return found;
	}

	/**
	 * One page of rows: pageContext is the count of rows wanted up to the end of this page, so it
	 * gives rows pageContext-pageSize to pageContext, as {"obj": [...]}.
	 */
	static StandInServer.Reply page(StandInServer.Request request, List<JSONObject> rows) throws JSONException {
		int size = Math.max(1, request.intParam("pageSize", 20));
		int end = Math.max(size, request.intParam("pageContext", size));
		JSONArray obj = new JSONArray();
		for (int i = end - size; i < Math.min(end, rows.size()); i++) {
			obj.put(rows.get(i));
		}
		return StandInServer.Reply.json(new JSONObject().put("obj", obj));
	}
}
