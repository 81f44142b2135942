/*
 * Stand-in for the servers the app talks to (the app store's /interface/*.ashx host and the portal
 * hosts), which cannot be reached here. One loopback HttpServer, set as the JVM's HTTP proxy, so
 * the app's URLs stay as written: each request arrives with its full URL and is handed to the
 * handler of its host. Image paths get a placeholder PNG and apk paths a small file, on any host.
 * Started by the tests and by the start command. HTTPS requests (the account URLs) come through
 * a CONNECT tunnel, the JVM's HTTPS proxy, to an HttpsServer with the same handlers; its
 * certificate for downloads.example (data/tls.p12) is the one the JVM's HTTPS connections trust.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StandInServer {

	/** What a host's handler answers: status, content type and body. */
	public static class Reply {
		final int status;
		final String type;
		final byte[] body;

		public Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		public static Reply json(Object json) {
			return text("application/json; charset=utf-8", String.valueOf(json));
		}

		public static Reply text(String type, String text) {
			return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
		}

		public static Reply notFound() {
			return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** One request as the host handlers see it. */
	public static class Request {
		public final String method;
		public final String host;
		/** Whether the request came over HTTPS. */
		public final boolean secure;
		public final String path;
		/** The query string as sent, still encoded. */
		public final String rawQuery;
		public final byte[] body;
		/** Query and form-body parameters, decoded as UTF-8. */
		public final Map<String, String> params;

		Request(String method, URI uri, byte[] body, String contentType) {
			this.method = method;
			this.host = uri.getHost() == null ? "" : uri.getHost();
			this.secure = "https".equals(uri.getScheme());
			this.path = uri.getRawPath();
			this.rawQuery = uri.getRawQuery();
			this.body = body;
			this.params = parse(rawQuery, StandardCharsets.UTF_8);
			if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
				params.putAll(parse(bodyText(), StandardCharsets.UTF_8));
			}
		}

		public String param(String name, String fallback) {
			String value = params.get(name);
			return value == null ? fallback : value;
		}

		public int intParam(String name, int fallback) {
			try {
				return Integer.parseInt(params.get(name).trim());
			} catch (RuntimeException e) {
				return fallback;
			}
		}

		public String bodyText() {
			return new String(body, StandardCharsets.UTF_8);
		}

		public static Map<String, String> parse(String query, Charset charset) {
			Map<String, String> map = new LinkedHashMap<String, String>();
			if (query == null || query.isEmpty()) {
				return map;
			}
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				try {
					map.put(URLDecoder.decode(key, charset.name()), URLDecoder.decode(value, charset.name()));
				} catch (Exception e) {
					map.put(key, value);
				}
			}
			return map;
		}
	}

	/** The handler of one host. */
	public interface Host {
		Reply handle(Request request) throws IOException;
	}

	private static StandInServer running;

	private final HttpServer server;
	private final SSLContext tls = tlsContext();
	private final HttpsServer tlsServer;
	private final ServerSocket tunnel;
	private final Map<String, Host> hosts = new HashMap<String, Host>();

	/**
	 * Starts the server once per JVM on a free loopback port and points the JVM's HTTP proxy at it.
	 */
	public static synchronized StandInServer start() throws IOException {
		if (running == null) {
			running = new StandInServer();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(running.port()));
			System.setProperty("http.nonProxyHosts", "");
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", String.valueOf(running.tunnel.getLocalPort()));
			HttpsURLConnection.setDefaultSSLSocketFactory(running.tls.getSocketFactory());
		}
		return running;
	}

	private StandInServer() throws IOException {
		EnterpriseHost enterprise = new EnterpriseHost();
		hosts.put("downloads.example", firstOf(new MarketHost(), enterprise));
		hosts.put("appserver.example", firstOf(enterprise, new PortalHost()));
		hosts.put("news.baidu.com", new NewsRssHost());
		hosts.put("openapi.youku.com", new VideoHost());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		server.start();
		tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
		tlsServer.createContext("/", this::serve);
		tlsServer.start();
		tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		daemon(this::acceptTunnels);
	}

	/** Serves downloads.example's certificate and trusts it, and nothing else. */
	private static SSLContext tlsContext() throws IOException {
		try (InputStream in = StandInServer.class.getResourceAsStream("/standin/tls.p12")) {
			char[] password = "standin".toCharArray();
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(in, password);
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(store, password);
			TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trust.init(store);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	/** The HTTPS proxy: each CONNECT is answered and its bytes piped to and from the HttpsServer. */
	private void acceptTunnels() {
		while (true) {
			try {
				Socket client = tunnel.accept();
				daemon(() -> {
					try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
						InputStream in = c.getInputStream();
						for (int b, seen = 0; seen < 4 && (b = in.read()) != -1;) {
							seen = b == "\r\n\r\n".charAt(seen) ? seen + 1 : b == '\r' ? 1 : 0;
						}
						c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
						daemon(() -> pipe(in, target));
						pipe(target.getInputStream(), c);
					} catch (IOException e) {
						// the client or the HttpsServer closed the tunnel
					}
				});
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void pipe(InputStream from, Socket to) {
		try {
			from.transferTo(to.getOutputStream());
			to.shutdownOutput();
		} catch (IOException e) {
			// the other side closed the tunnel
		}
	}

	private static void daemon(Runnable work) {
		Thread thread = new Thread(work, "stand-in tunnel");
		thread.setDaemon(true);
		thread.start();
	}

	/** Runs the steps while every request fails, as with the server out of reach (a test's own call). */
	public static void unreachable(Runnable steps) {
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			steps.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** A host served by several handlers: each is asked in turn, the first reply other than 404 wins. */
	static Host firstOf(Host... handlers) {
		return request -> {
			Reply reply = Reply.notFound();
			for (int i = 0; i < handlers.length && reply.status == 404; i++) {
				reply = handlers[i].handle(request);
			}
			return reply;
		};
	}

	public int port() {
		return server.getAddress().getPort();
	}

	private void serve(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			byte[] body = readAll(exchange.getRequestBody());
			URI uri = exchange.getRequestURI();
			if (uri.getHost() == null) {
				uri = URI.create("https://" + exchange.getRequestHeaders().getFirst("Host") + uri);
			}
			Request request = new Request(exchange.getRequestMethod(), uri, body,
					exchange.getRequestHeaders().getFirst("Content-Type"));
			String path = request.path.toLowerCase();
			Host host = hosts.get(request.host);
			if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".gif")) {
				reply = new Reply(200, "image/png", placeholderPng(request.path));
			} else if (path.endsWith(".apk")) {
				reply = new Reply(200, "application/vnd.android.package-archive",
						("apk " + request.path).getBytes(StandardCharsets.UTF_8));
			} else if (host != null) {
				reply = host.handle(request);
			} else {
				reply = Reply.notFound();
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** A data file beside this server, as text. */
	public static String data(String name) {
		try (InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name)) {
			return new String(readAll(in), StandardCharsets.UTF_8);
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("no data file " + name, e);
		}
	}

	/** A 16x16 PNG of one solid colour, the colour taken from the path so images differ. */
	static byte[] placeholderPng(String path) throws IOException {
		int rgb = path.hashCode() & 0xffffff;
		int size = 16;
		byte[] raw = new byte[size * (1 + size * 3)];
		for (int y = 0, i = 0; y < size; y++) {
			raw[i++] = 0;
			for (int x = 0; x < size; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		byte[] buffer = new byte[raw.length + 64];
		int length = deflater.deflate(buffer);
		byte[] idat = java.util.Arrays.copyOf(buffer, length);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", idat);
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		out.write(new byte[] { (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length });
		out.write(name);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}
}
