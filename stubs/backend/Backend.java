package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the contest service's backend, which can't be had: one small HTTP server on
 * 127.0.0.1 (JDK only). The app reaches it through the JVM's proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port), so every URL in the app stays as written.
 * It answers each controller/action that the app posts to http://service.example/client/web/
 * ?r=CONTROLLER/ACTION from its in-memory store, in the envelope that ResponseResult reads, and
 * serves files by path for the other *.example hosts: the uploads and the pictures it ships.
 */
public final class Backend {

	/** One controller/action. */
	interface Action {
		Object run(Call call) throws Refusal;
	}

	/** An answer with status 0 and this message. */
	static final class Refusal extends Exception {
		Refusal(String message) {
			super(message);
		}
	}

	/** An uploaded file part. */
	static final class Upload {
		final String name;
		final byte[] data;

		Upload(String name, byte[] data) {
			this.name = name;
			this.data = data;
		}
	}

	/** The form fields and files of one request. */
	static final class Call {
		final Map<String, String> fields = new LinkedHashMap<String, String>();
		final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
		/** The message a successful answer carries, such as "sent". */
		String message = "";

		/** The field's value, or "" when it was not sent. */
		String get(String name) {
			String value = fields.get(name);
			return value == null ? "" : value;
		}

		/** The field as a number; 0 when it was not sent or is not a number. */
		long num(String name) {
			try {
				return Long.parseLong(get(name).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	private static Backend shared;

	private final Map<String, Action> actions = new HashMap<String, Action>();
	private final HttpServer server;
	Store store;

	private Backend(int port) throws IOException {
		reset();
		MemberActions.register(this);
		AppInfoActions.register(this);
		SharedActions.register(this);
		HomeActions.register(this);
		ProfileActions.register(this);
		ProjectActions.register(this);
		EntryActions.register(this);
		TeamActions.register(this);
		UploadActions.register(this);
		BbsActions.register(this);
		DiaryActions.register(this);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "backend");
			thread.setDaemon(true);
			return thread;
		}));
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a stand-in on the port, or on a free one when the port is 0. */
	public static Backend start(int port) throws IOException {
		return new Backend(port);
	}

	/**
	 * The stand-in of this class loader (Robolectric gives each kind of test its own), started on a
	 * free port on the first call; every call points the JVM's proxy setting at it.
	 */
	public static synchronized Backend shared() throws IOException {
		if (shared == null) {
			shared = start(0);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(shared.port()));
		return shared;
	}

	public static void main(String[] args) throws Exception {
		Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Backend stand-in on 127.0.0.1:" + backend.port()
				+ "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + backend.port());
		Thread.currentThread().join();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Drops everything stored since the start and loads the seed again. */
	public synchronized void reset() throws IOException {
		store = new Store(new String(resource("/backend/seed.json"), StandardCharsets.UTF_8));
	}

	/** The rows of a table of the store as they stand, for tests to read. */
	public synchronized List<Map<String, Object>> rows(String table) {
		return store.table(table);
	}

	void on(String route, Action action) {
		actions.put(route, action);
	}

	/** Prints what the service would have sent out, such as an SMS. */
	static void log(String line) {
		System.out.println("[backend] " + line);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String query = exchange.getRequestURI().getRawQuery();
			if (path.startsWith("/client/web") && query != null && query.startsWith("r=")) {
				String route = URLDecoder.decode(query.substring(2), "UTF-8");
				Call call = read(exchange);
				send(exchange, 200, "application/json; charset=utf-8",
						answer(route, call).getBytes(StandardCharsets.UTF_8));
				return;
			}
			byte[] file;
			synchronized (this) {
				file = store.files.get(path);
			}
			if (file == null && !path.contains("..")) {
				file = resource("/backend/files" + path);
			}
			if (file == null) {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, contentType(path), file);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private synchronized String answer(String route, Call call) {
		Map<String, Object> envelope = new LinkedHashMap<String, Object>();
		Action action = actions.get(route);
		try {
			if (action == null) {
				throw new Refusal("未知的请求：" + route);
			}
			Object data = action.run(call);
			envelope.put("status", 1);
			envelope.put("message", call.message);
			envelope.put("data", data == null ? "" : data);
		} catch (Refusal refusal) {
			envelope.put("status", 0);
			envelope.put("message", refusal.getMessage());
			envelope.put("data", "");
		}
		log(route + " " + call.fields.keySet() + " -> " + envelope.get("status"));
		return Json.write(envelope);
	}

	private static Call read(HttpExchange exchange) throws IOException {
		Call call = new Call();
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/")) {
			readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
		} else if (body.length > 0) {
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					call.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return call;
	}

	private static void readMultipart(byte[] body, String boundary, Call call) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			String headers = new String(part.substring(0, headerEnd).getBytes(StandardCharsets.ISO_8859_1),
					StandardCharsets.UTF_8);
			String content = part.substring(headerEnd + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String name = headerValue(headers, "name");
			String fileName = headerValue(headers, "filename");
			byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
			if (name == null) {
				continue;
			}
			if (fileName != null) {
				call.files.put(name, new Upload(fileName, data));
			} else {
				call.fields.put(name, new String(data, StandardCharsets.UTF_8));
			}
		}
	}

	private static String headerValue(String headers, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static byte[] resource(String name) throws IOException {
		InputStream in = Backend.class.getResourceAsStream(name);
		if (in == null) {
			return null;
		}
		try {
			return readAll(in);
		} finally {
			in.close();
		}
	}

	private static String contentType(String path) {
		String lower = path.toLowerCase();
		if (lower.endsWith(".png")) {
			return "image/png";
		}
		if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		if (lower.endsWith(".txt")) {
			return "text/plain; charset=utf-8";
		}
		return "application/octet-stream";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A copy of the row with only the given fields. */
	static Map<String, Object> pick(Map<String, Object> row, String... fields) {
		Map<String, Object> copy = new LinkedHashMap<String, Object>();
		for (String field : fields) {
			copy.put(field, row.get(field));
		}
		return copy;
	}

	/** The rows as copies with only the given fields. */
	static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String... fields) {
		List<Map<String, Object>> copies = new java.util.ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			copies.add(pick(row, fields));
		}
		return copies;
	}
}
