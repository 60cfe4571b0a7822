package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside services of the chat's machine translation, which are not rebuilt: the translation
 * services (MyMemory, Google Translate, Yandex.Translate, Microsoft Translator) and the lookups of the device's outside
 * address that MyMemory's requests carry (GameUtils.externalIpUrls). The code names their addresses and offers no
 * setting for them, so this stand-in is reached as the host's HTTP proxy (the JVM's http.proxyHost and
 * https.proxyHost, as a device's network proxy; start() sets them, stop() clears them): no request leaves this
 * machine. A plain HTTP request is answered: an address lookup (/remote.html) with the caller's address, MyMemory's
 * /get from a translation memory (the pairs given to remember; "translatedText":null for others). A secure
 * connection (CONNECT) is refused, so the HTTPS services fail as when they cannot be reached. Each request line is
 * kept in requests.
 */
public final class TranslationStandIn {
	/** The request lines received, in order: "GET http://..." or "CONNECT host:port". */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	/** The translation memory: "from|to" and the text, to the translation. */
	final Map<String, String> memory = new HashMap<>();
	final ServerSocket socket;

	TranslationStandIn(ServerSocket socket) {
		this.socket = socket;
	}

	/** Starts it on a free port of this machine and makes it the host's proxy. */
	public static TranslationStandIn start() throws Exception {
		TranslationStandIn proxy = new TranslationStandIn(new ServerSocket(0, 16, InetAddress.getLoopbackAddress()));
		Thread accept = new Thread(proxy::accept, "translation stand-in");
		accept.setDaemon(true);
		accept.start();
		for (String scheme : new String[] {"http", "https"}) {
			System.setProperty(scheme + ".proxyHost", "localhost");
			System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.socket.getLocalPort()));
		}
		return proxy;
	}

	public void stop() throws Exception {
		for (String scheme : new String[] {"http", "https"}) {
			System.clearProperty(scheme + ".proxyHost");
			System.clearProperty(scheme + ".proxyPort");
		}
		socket.close();
	}

	/** Adds a translation of text between the languages "from|to" (e.g. "de|en") to the memory. */
	public void remember(String languages, String text, String translation) {
		memory.put(languages + "\n" + text, translation);
	}

	void accept() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				answer(client);
			} catch (Exception e) {
				// a closed socket ends the loop; a broken request ends only its connection
			}
		}
	}

	void answer(Socket client) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
		String line = in.readLine();
		if (line == null) return;
		while (!in.readLine().isEmpty()) {
			// the headers are not read
		}
		String[] parts = line.split(" ");
		requests.add(parts[0] + " " + parts[1]);
		OutputStream out = client.getOutputStream();
		if (!parts[0].equals("GET")) {
			out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			return;
		}
		URI uri = new URI(parts[1]);
		String body;
		if (uri.getPath().endsWith("/remote.html")) {
			body = client.getInetAddress().getHostAddress();
		} else if (!uri.getPath().equals("/get")) {
			out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			return;
		} else {
			Map<String, String> query = new HashMap<>();
			for (String pair : uri.getRawQuery().split("&")) {
				int at = pair.indexOf('=');
				query.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
			}
			String translation = memory.get(query.get("langpair") + "\n" + query.get("q"));
			body = "{\"responseData\":{\"translatedText\":" + (translation == null ? "null" : "\"" + translation.replace("\\", "\\\\").replace("\"", "\\\"") + "\"")
					+ "},\"responseStatus\":200}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
				.getBytes(StandardCharsets.US_ASCII));
		out.write(bytes);
	}
}
