package com.daldeto.benkeinfosys.common;

import com.daldeto.benkeinfosys.networking.HttpClientUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Fetches a URL and parses the reply as one JSON object; null when the request or the parse fails.
 */
public class JSONParser {

	/**
	 * Any failure, including a reply that is not a JSON object, returns null.
	 */
	public JSONObject getJSONFromUrl(String url) {
		try {
			// The portal URLs carry raw Chinese query values (e.g. a video category); they are sent
			// percent-encoded as UTF-8.
			return new JSONObject(new HttpClientUtil().GetHttp(URI.create(url).toASCIIString()).getResult());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * POSTs params as a JSON body and parses the JSON reply.
	 */
	public JSONObject getJSONWithPostFromUrl(String url, JSONObject params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			// The body must be written before getInputStream(), which sends the request and waits
			// for the reply.
			OutputStream out = conn.getOutputStream();
			out.write(params.toString().getBytes("UTF-8"));
			out.close();
			// With the "\\A" delimiter next() returns the whole stream as one token; an empty body
			// throws and so returns null.
			Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
			JSONObject jsonObject = new JSONObject(scanner.next());
			scanner.close();
			conn.disconnect();
			return jsonObject;
		} catch (Exception e) {
			return null;
		}
	}
}
