/*
 * Stand-in for the portal host (BKDataUrls' appserver.example): the company news
 * (data/company_news.json), the game themes (data/game_themes.json), the game list
 * (data/games.json) filtered by the theme or category named in the POSTed JSON body (none: all
 * games), and the two /uc pages (data/uc_navigator.html, data/uc_read.html). Part of the
 * stand-in server.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PortalHost implements StandInServer.Host {

	@Override
	public StandInServer.Reply handle(StandInServer.Request request) {
		String path = request.path;
		try {
			if (path.endsWith("/handler/Handler_news.ashx")) {
				return StandInServer.Reply.json(new JSONObject().put("news", new JSONArray(StandInServer.data("company_news.json"))));
			}
			if (path.endsWith("/handler/Handler_gameTheme_Android.ashx")) {
				return StandInServer.Reply.json(new JSONObject().put("themes", new JSONArray(StandInServer.data("game_themes.json"))));
			}
			if (path.endsWith("/handler/Handler_game_Android.ashx")) {
				String body = request.bodyText().trim();
				JSONObject filter = body.isEmpty() ? new JSONObject() : new JSONObject(body);
				JSONArray games = new JSONArray(StandInServer.data("games.json"));
				JSONArray found = new JSONArray();
				for (int i = 0; i < games.length(); i++) {
					JSONObject game = games.getJSONObject(i);
					if (matches(filter, game, "theme") && matches(filter, game, "category")) {
						found.put(game);
					}
				}
				return StandInServer.Reply.json(new JSONObject().put("games", found));
			}
			if (path.endsWith("/uc/uc.aspx")) {
				return StandInServer.Reply.text("text/html; charset=utf-8", StandInServer.data("uc_navigator.html"));
			}
			if (path.endsWith("/uc/default.aspx")) {
				return StandInServer.Reply.text("text/html; charset=utf-8", StandInServer.data("uc_read.html"));
			}
			return StandInServer.Reply.notFound();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** True when the filter does not name the key or names the game's value for it. */
	private static boolean matches(JSONObject filter, JSONObject game, String key) {
		return !filter.has(key) || filter.optString(key).equals(game.optString(key));
	}
}
