package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Holds the running platform (the app's or, while the background daemon polls, the daemon's own)
 * and serves it under each accessor name that callers use. It is also the base of small
 * callback-like classes: each overrides the one hook that it serves, and a hook that a subclass
 * does not override refuses the call.
 */
public abstract class GameContext implements Selectable {
	/**
	 * Colour counts offered when a picture is optimized; Integer.MAX_VALUE keeps every colour.
	 */
	public static final int[] COLOR_COUNTS = {2, 3, 4, 5, 6, 7, 8, 10, 12, 16, 20, 24, 32, 40, 48, 64, 80, 96, 128, 160, 192, 256, 384, 512, 1024, 4096, Integer.MAX_VALUE};

	private static volatile PlatformBase platform;
	private static volatile boolean daemonActive;

	/**
	 * Installs the running platform; daemon tells whether it is the background daemon's.
	 */
	public static void register(PlatformBase current, boolean daemon) {
		setDaemonPlatform(current, daemon);
	}

	public static synchronized void setDaemonPlatform(PlatformBase current, boolean daemon) {
		platform = current;
		daemonActive = daemon;
	}

	public static boolean isDaemonActive() {
		return daemonActive;
	}

	/**
	 * Whether the device is a small one: the heap limit that its device info reports (or, without
	 * device info, this runtime's) is under 256 MB. The load state then gives its first phase most of
	 * the progress bar.
	 */
	public static boolean isLowEndDevice() {
		PlatformBase current = platform;
		DeviceInfo info = current != null ? current.getPlatformInfo() : null;
		long maxMemory = info != null ? info.maxMemory : Runtime.getRuntime().maxMemory();
		return maxMemory < 256L * 1024L * 1024L;
	}

	/**
	 * Whether the load state shows its progress view even when the game is already loaded: on a
	 * small device (isLowEndDevice) the first phase, which takes most of the bar there, still runs.
	 */
	public static boolean isLoadScreenForced() {
		return isLowEndDevice();
	}

	public static PlatformBase getInstance() {
		return platform;
	}

	public static PlatformBase current() {
		return platform;
	}

	public static PlatformBase platform() {
		return platform;
	}

	public static PlatformBase getPlatform() {
		return platform;
	}

	public static PlatformBase get() {
		return platform;
	}

	public static PlatformBase instance() {
		return platform;
	}

	public static PlatformBase getCurrent() {
		return platform;
	}

	public static PlatformBase getSession() {
		return platform;
	}

	public static PlatformBase getRenderer() {
		return platform;
	}

	public static PlatformBase getScheduler() {
		return platform;
	}

	public static PlatformBase getSettings() {
		return platform;
	}

	public static PlatformBase getClock() {
		return platform;
	}

	/**
	 * Has the task's update run on the main (render) thread: at once when called there, queued
	 * otherwise.
	 */
	public static void post(ThreadedUpdateTask task) {
		task.reset();
	}

	public static void runLater(ThreadedUpdateTask task) {
		task.reset();
	}

	/**
	 * Writes the include file of a translation folder: the names of the folder's files that start
	 * with the prefix (the include file itself left out), sorted, one a line, so the exported base
	 * and pack texts are listed in one place. The callback hears when the file is written; a
	 * folder that cannot be listed fails it.
	 */
	public static void writeIncludeFile(FileNode folder, String prefix, String includeName, Callback4 callback) {
		ObjectList names = new ObjectList(16, 0);
		try {
			FileNode[] files = folder.list();
			for (int i = 0; i < files.length; i++) {
				String name = files[i].getName();
				if (name.startsWith(prefix) && !name.equals(includeName)) {
					names.add(name);
				}
			}
		} catch (Exception e) {
			callback.onError(e);
			return;
		}
		String[] sorted = new String[names.size];
		names.copyInto(sorted);
		java.util.Arrays.sort(sorted);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < sorted.length; i++) {
			text.append(sorted[i]).append('\n');
		}
		AppUtils.writeTextFile(callback, folder.child(includeName), null, text.toString());
	}

	/** Checks, before a block is invoked directly, that it can be called with two arguments. */
	public static void prepareInvoke(BinaryInvoker block) {
		Casts.checkFunction(block);
	}

	/**
	 * First collected error, or null when none was collected.
	 */
	public static Object firstOf(ObjectList errors) {
		return errors == null || errors.size == 0 ? null : errors.get(0);
	}

	public static Object firstElement(ObjectList errors) {
		return firstOf(errors);
	}

	/**
	 * Takes the loaded map's content into the map in place, so that whatever holds the map sees the
	 * new content. The map keeps what identifies it (key, bundle, code) and its creation time; its
	 * worlds still point at the loaded map until linkScenarios runs.
	 */
	public static void merge(ScenarioMap map, ScenarioMap loaded) {
		map.pictures = loaded.pictures;
		map.scenarioOwner = loaded.scenarioOwner;
		map.mapInfo = loaded.mapInfo;
		map.geometry = loaded.geometry;
		map.registry = loaded.registry;
		map.mapData = loaded.mapData;
		map.scenarios = loaded.scenarios;
		map.lastAction = loaded.lastAction;
		map.timestamp = loaded.timestamp;
		map.secondaryPlayer = loaded.secondaryPlayer;
	}

	/**
	 * The index-th titled piece of the world, in piece order: the start locations that the game
	 * setup lists, as many as SpriteStatsCache.countRegions counts. An index past them throws.
	 */
	public static Effect getPlayerAt(GameWorld world, int index) {
		for (int i = 0; i < world.getPieceCount(); i++) {
			Effect piece = world.getPiece(i);
			if (piece.titleEnabled) {
				if (index == 0) {
					return piece;
				}
				index--;
			}
		}
		Errors.throwMessage("Illegal index.");
		return null;
	}

	public static Effect getNationAt(GameWorld world, int index) {
		return getPlayerAt(world, index);
	}

	/**
	 * Little-endian 32-bit value at offset, as in WAV and Ogg headers.
	 */
	public static int readInt32(byte[] data, int offset) {
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
				| (data[offset + 3] & 0xFF) << 24;
	}

	/**
	 * Sends an HTTP request on a worker thread. The query, when given, follows the URL after '?',
	 * the headers come from the mapping and a body is sent as UTF-8. The callback gets the reply
	 * as text, or the error; a reply status of 400 or more counts as an error.
	 */
	public static void sendRequest(final ErrorCallback callback, final HttpMethod method, final KeyMapping headers, final String url, final String query, final String body) {
		getInstance().execute(time -> {
			try {
				callback.onResult(fetchText(method, headers, query == null ? url : url + '?' + query, body));
			} catch (Exception e) {
				callback.logError(e);
			}
			return -1L;
		}, SizeLevel.STD);
	}

	public static void request(ErrorCallback callback, HttpMethod method, KeyMapping headers, String url, String query, String body) {
		sendRequest(callback, method, headers, url, query, body);
	}

	/**
	 * Runs one HTTP request on the calling thread and returns the reply as UTF-8 text.
	 */
	public static String fetchText(HttpMethod method, KeyMapping headers, String url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method.name());
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			if (headers != null) {
				for (Map.Entry<Object, Object> header : headers.entries.entrySet()) {
					connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
				}
			}
			if (body != null) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			if (in != null) {
				try (InputStream stream = in) {
					byte[] buffer = new byte[4096];
					for (int n; (n = stream.read(buffer)) > 0; ) {
						reply.write(buffer, 0, n);
					}
				}
			}
			String text = new String(reply.toByteArray(), StandardCharsets.UTF_8);
			if (status >= 400) {
				throw new WrappedIoException("HTTP " + status + " from " + url + ": " + text, null);
			}
			return text;
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * URL-encodes text as UTF-8; with spacesAsHex a space becomes "%20" instead of "+".
	 */
	public static String encodeUrl(String text, boolean spacesAsHex) {
		try {
			String encoded = URLEncoder.encode(text, "UTF-8");
			return spacesAsHex ? encoded.replace("+", "%20") : encoded;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The text that a text:// link carries, which encodeUrl put into the link. */
	public static String localizeText(String encoded) {
		try {
			return URLDecoder.decode(encoded, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * An exception that no coroutine handler took goes to the current thread's uncaught-exception
	 * handler.
	 */
	public static void handleUncaught(CoroutineContextLike context, Throwable throwable) {
		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
	}

	/** The markup text as it reads on screen, with its tags gone. */
	public static String toPlainText(String markup) {
		return markup == null ? null : MarkupText.toCharSequence(markup).toString();
	}

	/**
	 * Documents the datasets of one API database "[path]-db": per dataset its name and overview,
	 * then one list of its functions, each with its URL paths ("rw" for the dataset-wide table,
	 * "ro-[type]" for the others), its description and its parameters.
	 */
	public static void appendApiResources(AppLocale locale, Document doc, String path, ApiDataset[] datasets) {
		doc.appendHeading(path + "-db");
		for (ApiDataset dataset : datasets) {
			doc.appendHeading("io-" + dataset.name);
			doc.appendText(LogSettings.logger.translateFor(locale, dataset.description));
			ObjectList rows = new ObjectList();
			for (ApiTable table : dataset.tables) {
				String prefix = "/api/" + path + "-db/io-" + dataset.name + (table.name == null ? "/rw/" : "/ro-" + table.name + "/");
				for (int i = 0; i < table.functions.size; i++) {
					ApiFunction function = table.functions.get(i);
					StringBuilder row = new StringBuilder();
					for (int p = 0; p < function.paths.length; p++) {
						row.append(p == 0 ? "{CODE}" : ", {CODE}").append(prefix).append(function.paths[p]).append("{/CODE}");
					}
					row.append(": ").append(LogSettings.logger.translateFor(locale, function.description));
					for (int k = 0; k < function.parameters.size; k++) {
						String[] parameter = function.parameters.get(k);
						row.append("\nParameter {CODE}").append(parameter[0]).append("{/CODE}: ")
								.append(LogSettings.logger.translateFor(locale, parameter[1]));
					}
					for (int k = 0; k < function.optionalParameters.size; k++) {
						String[] parameter = function.optionalParameters.get(k);
						row.append("\nParameter {CODE}").append(parameter[0]).append("{/CODE} (optional): ")
								.append(LogSettings.logger.translateFor(locale, parameter[1]));
					}
					rows.add(row.toString());
				}
			}
			String[] list = new String[rows.size];
			for (int i = 0; i < rows.size; i++) {
				list[i] = (String) rows.get(i);
			}
			doc.appendTable(1, list, 0);
		}
	}

	private UnsupportedOperationException unsupported(String hook) {
		return new UnsupportedOperationException(getClass().getName() + " does not serve " + hook);
	}

	public void syncChoice() {
		throw unsupported("syncChoice");
	}

	public void dispatch(ErrorCallback error) {
		throw unsupported("dispatch");
	}

	/**
	 * A link or command text, handled by the hook that the subclass serves: routeCommand, or else
	 * logLine.
	 */
	public void handleLink(String link) {
		routeCommand(link);
	}

	public void routeCommand(String arg) {
		logLine(arg);
	}

	public void load(PacketListener callback) {
		throw unsupported("load");
	}

	public void logLine(String text) {
		throw unsupported("logLine");
	}

	/**
	 * Runs the request with the callback, through the hook that the subclass serves: start, or else
	 * dispatch (the matchmaking game request serves dispatch, the queue runner start).
	 */
	public void start(ErrorCallback callback) {
		dispatch(callback);
	}

	/**
	 * As the parent of a repeating callback (RepeatingCallback.schedule, which retries a failed
	 * request): each try runs the request with the repeater as its callback.
	 */
	@Override
	public void setListener(ErrorCallback callback) {
		start(callback);
	}

	/**
	 * Whether the repeater should stop handing on results and retries: these request contexts have
	 * no owner whose state ends them, so never.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}

	public int getOffset() {
		throw unsupported("getOffset");
	}

	public int getPriority() {
		throw unsupported("getPriority");
	}

	public int getCooldown() {
		throw unsupported("getCooldown");
	}

	public int getColor(int index) {
		throw unsupported("getColor");
	}

	public int size() {
		throw unsupported("size");
	}

	public int getIndex(int color) {
		throw unsupported("getIndex");
	}

	public int findIndexForColor(int color) {
		throw unsupported("findIndexForColor");
	}

	public int getColorCount() {
		throw unsupported("getColorCount");
	}

	public int pack(int argb) {
		throw unsupported("pack");
	}

	public int unpack(int packed) {
		throw unsupported("unpack");
	}

	public int packNearest(int argb) {
		throw unsupported("packNearest");
	}

	/** The helpers of CollectionUtil and PaletteExtractor under the names callers here use; each call forwards unchanged. */
	public static java.util.List listOf(Object... items) {
		return CollectionUtil.listOf(items);
	}

	public static PaletteExtractor buildPalette(BitmapBase bitmap, int maxColors) {
		return PaletteExtractor.buildPalette(bitmap, maxColors);
	}
}
