/*
 * Stand-in for the news search's RSS host (news.baidu.com/ns, called by BKNewsActivity): the
 * items of data/rss_news.json whose title or description holds the keyword, which arrives
 * GB2312-encoded in "word"; "rn" caps the count. Part of the stand-in server.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

class NewsRssHost implements StandInServer.Host {

	@Override
	public StandInServer.Reply handle(StandInServer.Request request) {
		if (!request.path.equals("/ns")) {
			return StandInServer.Reply.notFound();
		}
		String word = StandInServer.Request.parse(request.rawQuery, Charset.forName("GB2312")).get("word");
		int max = request.intParam("rn", 20);
		try {
			JSONArray items = new JSONArray(StandInServer.data("rss_news.json"));
			StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<rss version=\"2.0\"><channel>")
					.append(element("title", "新闻搜索－" + word));
			for (int i = 0, n = 0; i < items.length() && n < max; i++) {
				JSONObject item = items.getJSONObject(i);
				if (word != null && (item.getString("title").contains(word) || item.getString("description").contains(word))) {
					n++;
					rss.append("\n<item>").append(element("title", item.getString("title")))
							.append(element("link", item.getString("link")))
							.append(element("pubDate", item.getString("pubDate")))
							.append(element("source", item.getString("source")))
							.append(element("description", item.getString("description"))).append("</item>");
				}
			}
			return StandInServer.Reply.text("text/xml; charset=utf-8", rss.append("\n</channel></rss>").toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String element(String name, String text) {
		return "<" + name + "><![CDATA[" + text + "]]></" + name + ">";
	}
}
