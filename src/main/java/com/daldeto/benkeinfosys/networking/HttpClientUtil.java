/*
 * Sends a GET or POST to a URL and puts the body, read as UTF-8 text, into an HttpResultObject. On
 * failure it puts an error code there instead: ERROR_STATUS for any status other than 200, and
 * ERROR_CONNECTION for any I/O failure.
 */
package com.daldeto.benkeinfosys.networking;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET / POST 请求，结果以字符串放在 HttpResultObject 中
 */
public class HttpClientUtil {
	private static final int TIMEOUT = 15000;

	public HttpResultObject<String> GetHttp(String url) {
		return request(url, "GET");
	}

	public HttpResultObject<String> PostHttp(String url) {
		return request(url, "POST");
	}

	private HttpResultObject<String> request(String url, String method) {
		HttpResultObject<String> result = new HttpResultObject<String>();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method);
			if ("POST".equals(method)) {
				conn.setDoOutput(true);
				// The output stream is opened and closed with nothing written, so the POST goes
				// out with an empty body.
				conn.getOutputStream().close();
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				result.setError(HttpResultObject.ERROR_STATUS);
				return result;
			}
			result.setConnectionResult(read(conn.getInputStream()));
		} catch (IOException e) {
			result.setError(HttpResultObject.ERROR_CONNECTION);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		// All bytes are decoded at once, so a multi-byte character split across two 4096-byte
		// reads still decodes correctly.
		return out.toString("UTF-8");
	}
}
