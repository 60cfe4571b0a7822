package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Serves the running platform under the accessor names that callers use, and holds the shared
 * state of the background resource load: its waiting callbacks, its progress and its outcome
 * (loaded is null while the load runs). It is also the base of small kind-switched helpers, each
 * overriding the one hook that it serves; a hook that a subclass does not override refuses the call.
 */
public abstract class ClientSession {
	public static final Object lock = new Object();
	public static ObjectList callbacks;
	public static Boolean loaded;
	public static Exception error;
	public static float progress;
	public static final DateNavigator statusListener = new DateNavigator((byte) 0);

	public static final Object loaderLock = new Object();
	public static boolean loaderStarted;
	public static float loaderProgress;
	public static final DateNavigator loaderListener = new DateNavigator((byte) 0);

	public static PlatformBase instance() {
		return GameContext.getInstance();
	}

	/** An HTTP request on a worker thread, as GameContext.sendRequest. */
	public static void sendRequest(ErrorCallback callback, HttpMethod method, KeyMapping headers, String url, String query, String body) {
		GameContext.sendRequest(callback, method, headers, url, query, body);
	}

	public static PlatformBase getInstance() {
		return GameContext.getInstance();
	}

	public static PlatformBase current() {
		return GameContext.getInstance();
	}

	public static PlatformBase get() {
		return GameContext.getInstance();
	}

	public static PlatformBase getContext() {
		return GameContext.getInstance();
	}

	public static PlatformBase getCurrent() {
		return GameContext.getInstance();
	}

	public static PlatformBase getRoot() {
		return GameContext.getInstance();
	}

	public static PlatformBase getPaths() {
		return GameContext.getInstance();
	}

	/**
	 * Runs the task on the main (render) thread.
	 */
	public static void runOnUiThread(TimeGate task) {
		GameContext.getInstance().runOnUiThread(task);
	}

	/**
	 * The folder of saved games of one kind, such as "sav" or "sav-chess", in the app's
	 * configuration storage.
	 */
	public static FileNode savePath(String name) {
		return GameContext.getInstance().resolveFile(StorageRoot.STORE_CONF, name + "/");
	}

	/**
	 * Writes the strings to the file, one a line with the escapes of a properties key (so a line
	 * break or a colon in a text stays on its line and reads back), replacing what the file held;
	 * with asciiOnly every character outside printable ASCII is written as a backslash-u escape. Null
	 * strings are left out. The callback hears when the file is written, as writeTextFile tells it.
	 */
	public static void writeStrings(FileNode file, String[] strings, boolean asciiOnly, Callback4 callback) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < strings.length; i++) {
			if (strings[i] != null) {
				text.append(PropertyMap.escape(strings[i], asciiOnly)).append('\n');
			}
		}
		AppUtils.writeTextFile(callback, file, null, text.toString());
	}

	/**
	 * True once a platform runs, so that values can be kept per platform.
	 */
	public static boolean isReadyState() {
		return GameContext.getInstance() != null;
	}

	public static boolean isCancelled(Exception error) {
		return error instanceof CancellationException;
	}

	/**
	 * The first of the collected errors stands for all of them.
	 */
	public static Object toException(ObjectList errors) {
		return GameContext.firstOf(errors);
	}

	public static Object firstError(ObjectList errors) {
		return GameContext.firstOf(errors);
	}

	/** The entered text with the blanks around it removed; null stays null. */
	public static String normalize(String text) {
		return StringUtils.normalize(text);
	}

	/** The same as normalize, under the name the template editor's commit reads it by. */
	public static String R(String text) {
		return normalize(text);
	}

	private UnsupportedOperationException unsupported(String hook) {
		return new UnsupportedOperationException(getClass().getName() + " does not serve " + hook);
	}

	public void dispatch(int oldPos, int newPos) {
		throw unsupported("dispatch");
	}

	public void refresh() {
		throw unsupported("refresh");
	}

	public String resolveCategory(AppLocale language, String tag) {
		throw unsupported("resolveCategory");
	}
}
