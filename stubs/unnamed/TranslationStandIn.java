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

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the outside services of the chat's machine translation, which are not rebuilt: the translation
 * services (MyMemory, Yandex.Translate, Google Translate, Microsoft Translator) and the lookups of the device's outside
 * address that MyMemory's requests carry (GameUtils.externalIpUrls). The code names their addresses and offers no
 * setting for them, so this stand-in is reached as the host's HTTP proxy (the JVM's http.proxyHost and
 * https.proxyHost, as a device's network proxy; start() sets them, stop() clears them): no request leaves this
 * machine. A translation service answers from its own translation memory (the pairs given to remember) in its own
 * reply format, and refuses a request without its key (Microsoft's: a token that it issued for a key); an address
 * lookup (/remote.html, plain HTTP) answers the caller's address. The secure services are reached through the proxy's
 * tunnel (CONNECT), on the game server stand-in's certificate (which names their hosts, and which
 * StandInServer.trustIn makes the JVM trust); a tunnel to any other host is refused. Each request is kept in requests.
 */
public final class TranslationStandIn {
	/** The requests received, in order: "CONNECT host:port", or the method and the whole URL. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	/** Each service's translation memory: "from|to", the text, to the translation. */
	final Map<String, String> memory = new HashMap<>();
	/** Microsoft's access tokens issued. */
	final List<String> tokens = Collections.synchronizedList(new ArrayList<>());
	final ServerSocket socket;
	final SSLContext tls;

	TranslationStandIn(ServerSocket socket, SSLContext tls) {
		this.socket = socket;
		this.tls = tls;
	}

	/** Starts it on a free port of this machine, with the server's certificate for the secure services, as the host's proxy. */
	public static TranslationStandIn start(StandInServer server) throws Exception {
		TranslationStandIn proxy = new TranslationStandIn(new ServerSocket(0, 16, InetAddress.getLoopbackAddress()),
				server.https.getHttpsConfigurator().getSSLContext());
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

	/** Adds to a service's memory ("MyMemory", "Yandex", "Google", "Microsoft") a translation between "from|to" (e.g. "de|en"). */
	public void remember(String service, String languages, String text, String translation) {
		memory.put(service + " " + languages + "\n" + text, translation);
	}

	/** A service's translation of text into the language of the tag to (e.g. "en-US"), from the language from (null: any). */
	String translate(String service, String from, String to, String text) {
		to = to.split("-")[0];
		for (Map.Entry<String, String> entry : memory.entrySet()) {
			String key = entry.getKey();
			if (key.startsWith(service + " " + (from != null ? from : "")) && key.endsWith("|" + to + "\n" + text)) return entry.getValue();
		}
		return null;
	}

	void accept() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				answer(client, null);
			} catch (Exception e) {
				// a closed socket ends the loop; a broken request ends only its connection
			}
		}
	}

	/** Answers one request on the connection; host is the tunnel's host inside a tunnel, else null. */
	void answer(Socket client, String host) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
		String[] line = in.readLine().split(" ");
		Map<String, String> headers = new HashMap<>();
		for (String header = in.readLine(); !header.isEmpty(); header = in.readLine()) {
			headers.put(header.substring(0, header.indexOf(':')).toLowerCase(), header.substring(header.indexOf(':') + 1).trim());
		}
		char[] body = new char[Integer.parseInt(headers.getOrDefault("content-length", "0"))]; // the services' bodies are ASCII
		for (int read = 0, n; read < body.length && (n = in.read(body, read, body.length - read)) > 0; read += n) {
			// the body, whole
		}
		String url = host != null ? "https://" + host + line[1] : line[1];
		requests.add(line[0] + " " + url);
		OutputStream out = client.getOutputStream();
		if (line[0].equals("CONNECT")) {
			String tunnel = line[1].substring(0, line[1].indexOf(':'));
			if (!tunnel.equals("www.googleapis.com") && !tunnel.equals("translate.yandex.net") && !tunnel.startsWith("api.cognitive.microsoft")) {
				reply(out, 502, "");
				return;
			}
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, tunnel, 443, false);
			secure.setUseClientMode(false);
			answer(secure, tunnel);
			secure.close();
			return;
		}
		URI uri = new URI(url);
		Map<String, String> query = new HashMap<>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				query.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
			}
		}
		String path = uri.getHost() + uri.getPath(), text;
		if (uri.getPath().equals("/remote.html")) {
			reply(out, 200, client.getInetAddress().getHostAddress());
		} else if (path.equals("api.mymemory.translated.net/get")) {
			String[] languages = query.get("langpair").split("\\|");
			text = translate("MyMemory", languages[0], languages[1], query.get("q"));
			reply(out, 200, "{\"responseData\":{\"translatedText\":" + (text == null ? "null" : json(text)) + "},\"responseStatus\":200}");
		} else if (path.equals("translate.yandex.net/api/v1.5/tr/translate") && query.get("key") != null) {
			text = translate("Yandex", null, query.get("lang"), query.get("text"));
			reply(out, text == null ? 422 : 200, text == null ? "" : "<Translation code=\"200\" lang=\"" + query.get("lang") + "\"><text>" + text + "</text></Translation>");
		} else if (path.equals("www.googleapis.com/language/translate/v2") && query.get("key") != null) {
			text = translate("Google", null, query.get("target"), query.get("q"));
			reply(out, 200, "{\"data\":{\"translations\":[" + (text == null ? "" : "{\"translatedText\":" + json(text) + "}") + "]}}");
		} else if (path.equals("api.cognitive.microsoft.com/sts/v1.0/issueToken") && headers.get("ocp-apim-subscription-key") != null) {
			tokens.add("token-" + tokens.size());
			reply(out, 200, tokens.get(tokens.size() - 1));
		} else if (path.equals("api.cognitive.microsofttranslator.com/translate") && tokens.contains(headers.getOrDefault("authorization", "").replace("Bearer ", ""))) {
			String sent = new String(body);
			sent = sent.substring(sent.indexOf("\"Text\": \"") + 9, sent.lastIndexOf('"'));
			text = translate("Microsoft", null, query.get("to"), sent);
			reply(out, text == null ? 400 : 200, text == null ? "" : "[{\"translations\":[{\"text\":" + json(text) + ",\"to\":\"" + query.get("to") + "\"}]}]");
		} else {
			reply(out, 403, ""); // no key, or no such service
		}
	}

	static String json(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void reply(OutputStream out, int status, String body) throws Exception {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		out.write(("HTTP/1.1 " + status + " Stand-in\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + bytes.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(bytes);
		out.flush();
	}
}
