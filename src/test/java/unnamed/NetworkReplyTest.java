package unnamed;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A request sent through the client's own service chain gets its reply, or its error, in its callback once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class NetworkReplyTest {
	HttpServer server;
	int status;
	byte[] reply;
	final List<Object> results = new CopyOnWriteArrayList<>(), errors = new CopyOnWriteArrayList<>(); // filled on a worker thread

	@Before
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameStart.addAppAssets(activity.getAssets());
		com.badlogic.gdx.Gdx.gl = com.badlogic.gdx.Gdx.gl20 = GameStart.noGl();
		activity.getApplicationListener().create(); // the platform and its worker pool
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(status, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** Sends the online count request (opcode 50) to the port and waits for its callback. */
	void send(int port) throws Exception {
		results.clear();
		errors.clear();
		NetworkConfig config = new NetworkConfig(null, null, new EntryArray("127.0.0.1:" + port), SecretKey.defaultKey, "user");
		ChatChannel.create(null, config, "user", null).sendMessage(new ErrorCallback() {
			public void onResult(Object result) { results.add(result); }
			public void logError(Exception e) { errors.add(e); }
		});
		for (int i = 0; i < 500 && results.isEmpty() && errors.isEmpty(); i++) Thread.sleep(10);
		Thread.sleep(200); // nothing more arrives
	}

	/** A reply in the service framing: the request's block (3), the given values, the end. */
	static byte[] replyOf(java.util.function.Consumer<TaggedWriter> values) {
		ChunkedBuffer buffer = new ChunkedBuffer(64);
		TaggedWriter writer = new TaggedWriter(new BinaryWriter(buffer));
		writer.writeSmallInt(3);
		values.accept(writer);
		writer.writeEnd();
		return buffer.toByteArray();
	}

	@Test
	public void aReplyOrAnErrorReachesTheCallbackOnce() throws Exception {
		int port = server.getAddress().getPort();
		status = 200;
		reply = replyOf(w -> { w.writeBoolean(true); w.writeLong(42L); });
		send(port);
		assertEquals(List.of(42L), results);
		assertEquals(0, errors.size());
		// several kilobytes, more than one read: parsed once it is whole
		reply = replyOf(w -> { w.writeBoolean(true); w.writeLong(43L); w.writeBytes(new byte[20000]); });
		send(port);
		assertEquals(List.of(43L), results);
		assertEquals(0, errors.size());
		reply = replyOf(w -> { w.writeBoolean(false); FormattedException.ERROR_TYPE_A.writeObject(w, new LocalizedException2("refused")); });
		send(port);
		assertEquals(0, results.size());
		assertEquals("refused", ((Exception) errors.get(0)).getMessage());
		assertEquals(1, errors.size());
		status = 500;
		send(port);
		assertEquals(0, results.size());
		assertEquals(1, errors.size());
		int closed;
		try (ServerSocket free = new ServerSocket(0)) {
			closed = free.getLocalPort();
		}
		send(closed);
		assertEquals(0, results.size());
		assertEquals(1, errors.size());
	}
}
