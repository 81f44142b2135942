/*
 * Stand-in for the video host's open API (openapi.youku.com): the category list and the shows
 * of a category ("全部": all), ordered by "orderby" (view-today-count, view-count, score,
 * published; most first) and paged by "page" and "count" (5 a page unless asked; the real API's
 * default of 20 would need a large data file), from data/videos.json. Part of the stand-in server.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class VideoHost implements StandInServer.Host {
	private final JSONObject videos;

	VideoHost() {
		try {
			videos = new JSONObject(StandInServer.data("videos.json"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public StandInServer.Reply handle(StandInServer.Request request) {
		try {
			if (request.path.equals("/v2/schemas/show/category.json")) {
				return StandInServer.Reply.json(new JSONObject().put("categories", videos.getJSONArray("categories")));
			}
			if (request.path.equals("/v2/shows/by_category.json")) {
				return StandInServer.Reply.json(shows(request));
			}
			return StandInServer.Reply.notFound();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONObject shows(StandInServer.Request request) throws JSONException {
		String category = request.param("category", "全部");
		final String order = request.param("orderby", "view-today-count").replace('-', '_');
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray shows = videos.getJSONArray("shows");
		for (int i = 0; i < shows.length(); i++) {
			JSONObject show = shows.getJSONObject(i);
			if (category.equals("全部") || category.equals(show.getString("category"))) {
				String id = show.getString("id");
				found.add(new JSONObject(show.toString()).put("play_link", "http://v.youku.com/v_show/id_" + id + ".html")
						.put("thumbnail", "http://r1.ykimg.com/" + id + ".jpg"));
			}
		}
		found.sort((a, b) -> a.opt(order) instanceof Number ? Double.compare(b.optDouble(order), a.optDouble(order))
				: b.optString(order).compareTo(a.optString(order)));
		int count = Math.max(1, request.intParam("count", 5));
		int page = Math.max(1, request.intParam("page", 1));
		JSONArray pageShows = new JSONArray();
		for (int i = (page - 1) * count; i < Math.min(page * count, found.size()); i++) {
			pageShows.put(found.get(i));
		}
		return new JSONObject().put("total", found.size()).put("shows", pageShows);
	}
}
