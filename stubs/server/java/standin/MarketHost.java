/*
 * Stand-in for the app store's host (ProjectConfig.DEFAULT_SERVICEHOST): its /interface/*.ashx
 * replies, worked out from data/apps.json, data/categories.json and data/ads.json. Part of the stand-in server.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MarketHost implements StandInServer.Host {
	private final JSONArray apps;
	private final JSONArray categories;
	private final JSONArray ads;

	MarketHost() {
		try {
			apps = new JSONArray(StandInServer.data("apps.json"));
			categories = new JSONArray(StandInServer.data("categories.json"));
			ads = new JSONArray(StandInServer.data("ads.json"));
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
			if (path.endsWith("/interface/Category_Tui.ashx")) {
				return recommend(request);
			}
			if (path.endsWith("/interface/NewProduct.ashx")) {
				return newest(request);
			}
			if (path.endsWith("/interface/Ranking.ashx")) {
				return ranking(request);
			}
			if (path.endsWith("/interface/Category.ashx")) {
				return categoryGroups(request);
			}
			if (path.endsWith("/interface/Advertising.ashx")) {
				return adEntries();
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
		return page(request, rows, "obj");
	}

	/** The same, with the rows under the given key. */
	static StandInServer.Reply page(StandInServer.Request request, List<JSONObject> rows, String key)
			throws JSONException {
		int size = Math.max(1, request.intParam("pageSize", 20));
		int end = Math.max(size, request.intParam("pageContext", size));
		JSONArray obj = new JSONArray();
		for (int i = end - size; i < Math.min(end, rows.size()); i++) {
			obj.put(rows.get(i));
		}
		return StandInServer.Reply.json(new JSONObject().put(key, obj));
	}

	/** Apps of the tab given as categoryId (a parentId; 0 is the whole market). */
	private List<JSONObject> ofTab(StandInServer.Request request) throws JSONException {
		String tab = request.param("categoryId", "0");
		return tab.equals("0") ? all() : where("parentId", tab);
	}

	/** Recommended: the tab's apps, best rated first. */
	private StandInServer.Reply recommend(StandInServer.Request request) throws JSONException {
		List<JSONObject> list = ofTab(request);
		list.sort(Comparator.comparingDouble((JSONObject app) -> app.optDouble("averageRating")).reversed());
		return page(request, list, "result");
	}

	/** Newest: the tab's apps, latest published first. */
	private StandInServer.Reply newest(StandInServer.Request request) throws JSONException {
		List<JSONObject> list = ofTab(request);
		list.sort(Comparator.comparing((JSONObject app) -> app.optString("apkPublishTime")).reversed());
		return page(request, list, "result");
	}

	/** Ranking: the tab's apps, most downloaded first. */
	private StandInServer.Reply ranking(StandInServer.Request request) throws JSONException {
		List<JSONObject> list = ofTab(request);
		list.sort(Comparator.comparingLong((JSONObject app) -> app.optLong("appDownCount")).reversed());
		return page(request, list, "obj");
	}

	/**
	 * Categories: one group per tab (categoryId 0: all three), each listing its sub-categories with
	 * the average rating of their apps.
	 */
	private StandInServer.Reply categoryGroups(StandInServer.Request request) throws JSONException {
		String tab = request.param("categoryId", "0");
		List<JSONObject> groups = new ArrayList<JSONObject>();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject parent = categories.getJSONObject(i);
			String id = parent.getString("categoryId");
			if (!parent.getString("parentId").equals("0") || !(tab.equals("0") || tab.equals(id))) {
				continue;
			}
			JSONArray list = new JSONArray();
			for (int j = 0; j < categories.length(); j++) {
				JSONObject category = categories.getJSONObject(j);
				if (category.getString("parentId").equals(id)) {
					list.put(new JSONObject(category.toString()).put("averageRating",
							averageRating(category.getString("categoryId"))));
				}
			}
			groups.add(new JSONObject().put("title", parent.getString("title")).put("categoryId", id)
					.put("list", list));
		}
		return page(request, groups, "result");
	}

	/** The home tab's carousel entries. */
	private StandInServer.Reply adEntries() throws JSONException {
		return StandInServer.Reply.json(new JSONObject().put("result", ads));
	}

	private String averageRating(String categoryId) throws JSONException {
		double sum = 0;
		int count = 0;
		for (JSONObject app : all()) {
			if (app.getString("categoryId").equals(categoryId)) {
				sum += app.getDouble("averageRating");
				count++;
			}
		}
		return String.format(java.util.Locale.ROOT, "%.1f", count == 0 ? 0 : sum / count);
	}
}
