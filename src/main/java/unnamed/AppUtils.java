package unnamed;

import android.os.Build;

import java.net.ProxySelector;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * App-wide helpers: the runtime and device descriptions of the system report, proportional
 * scaling, the JVM's own proxy selector (kept while the app installs its own) and the hand-off of
 * tasks to the main (render) thread.
 */
public abstract class AppUtils {
	/**
	 * The shared theme that the password dialog and the resizable views are built with; set with
	 * the other theme names when the theme is shared (AppContext.shareTheme).
	 */
	public static ThemeFactory RES;
	/** The bold 9px text layout that key icons are labelled with, built on first use (AppHelpers.createKeyIcon). */
	public static CachedTextLayout textRenderer;
	public static boolean proxyInitialized;
	public static ProxySelector defaultProxySelector;
	/** The background drawn behind every key icon's label (AppHelpers.createKeyIcon). */
	public static Drawable keyBackground;
	/** The sizings that translated texts must fit, by sizing key (findSizing). */
	public static final HashMap<String, TextSizing> sizings = new HashMap<>();

	protected AppUtils() {
	}

	/** The sizing of the key; null when the key has none, so that the text's size is not checked. */
	public static TextSizing findSizing(String key) {
		return sizings.get(key);
	}

	public static String runtimeName() {
		return System.getProperty("java.vm.name");
	}

	public static String runtimeVersion() {
		return System.getProperty("java.vm.version");
	}

	public static String getDeviceCodeString() {
		return Build.DEVICE;
	}

	public static String getSystemVersionString() {
		return Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
	}

	/**
	 * Category of the platform that the app runs on (desktop, mobile or browser).
	 */
	public static PlatformType2 getEnvironmentCode() {
		return LibGdxPlatform.getPlatformType().category;
	}

	public static String describeApplication() {
		PlatformBase platform = GameContext.getPlatform();
		return "Application:\n  Title: " + platform.appConfig.title + "\n  Version: " + platform.appConfig.version
				+ "\n  Engine: " + platform.getEngineVersion();
	}

	public static String describeRuntime() {
		Runtime runtime = Runtime.getRuntime();
		long mb = 1024L * 1024L;
		return "Runtime Configuration:\n  VM: " + runtimeName() + " " + runtimeVersion() + "\n  Processors: "
				+ runtime.availableProcessors() + "\n  Memory: " + (runtime.totalMemory() - runtime.freeMemory()) / mb + " MB used of "
				+ runtime.maxMemory() / mb + " MB (free: " + runtime.freeMemory() / mb + " MB)";
	}

	/**
	 * Height that keeps the width:height proportion for the given width.
	 */
	public static int scaleProportionally(int value, int width, int height) {
		return (int) ((long) value * height / width);
	}

	/**
	 * Width that keeps the width:height proportion for the given height.
	 */
	public static int inverseProportion(int value, int width, int height) {
		return (int) ((long) value * width / height);
	}

	public static int widthForHeight(int value, int width, int height) {
		return inverseProportion(value, width, height);
	}

	public static int heightForWidth(int value, int width, int height) {
		return scaleProportionally(value, width, height);
	}

	/**
	 * True on the main (render) thread, where tasks run directly instead of being handed over.
	 */
	public static boolean isRunning() {
		PlatformBase platform = GameContext.getPlatform();
		return platform != null && platform.isMainThread();
	}

	/**
	 * Queues the task to run on the main thread.
	 */
	public static void submitTask(TimeGate task) {
		GameContext.getPlatform().post(task);
	}

	/**
	 * Waits until the main thread has run every task queued before; on the main thread itself
	 * there is nothing to wait for.
	 */
	public static void flushPendingTasks() {
		if (isRunning()) {
			return;
		}
		CountDownLatch done = new CountDownLatch(1);
		GameContext.getPlatform().post(new FlushMarker(done));
		try {
			done.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Writes the bytes to the file on a worker thread, replacing what it held, then tells the
	 * callback whether it worked.
	 */
	public static void queueSaveFile(Callback4 callback, byte[] data, FileNode file) {
		GameContext.getPlatform().submit(new SaveFileTask(callback, data, file), SizeLevel.STD);
	}

	/**
	 * The piece of what the screen shows at (x, y) from its top left, width by height, as an opaque
	 * bitmap (FileWriteTask crops the current display so): read from the back buffer as the
	 * screenshot and the report job read it.
	 */
	public static PixelBuffer crop(PlatformBase platform, int x, int y, int width, int height) {
		int bufferHeight = com.badlogic.gdx.Gdx.graphics.getBackBufferHeight();
		PixelBuffer shot = BitmapBase.create(width, height);
		byte[] pixels = shot.pixels;
		// The framebuffer's rows count from the bottom: the piece starts bufferHeight - y - height
		// up, and its rows are flipped on the way in; then R, G, B, A becomes A, R, G, B.
		GlFramebuffer.readPixels(x, bufferHeight - y - height, width, height, pixels, 0, width, true);
		DrawableFactory.recycle(pixels);
		for (int i = 0; i < pixels.length; i += 4) {
			pixels[i] = (byte) 0xFF;
		}
		return shot;
	}

	/**
	 * Saves what the screen shows as a PNG in the screenshot folder (LayoutBase.getScreenshotDir),
	 * named like the shortcut's GIF recordings: scr_<app>_d<date>_n<time>.png. Runs on the render
	 * thread, as the screenshot key does.
	 */
	public static void saveScreenshot() throws WrappedIoException {
		int width = com.badlogic.gdx.Gdx.graphics.getBackBufferWidth();
		int height = com.badlogic.gdx.Gdx.graphics.getBackBufferHeight();
		PixelBuffer shot = BitmapBase.create(width, height);
		byte[] pixels = shot.pixels;
		// The framebuffer's rows count from the bottom, so they are flipped on the way in; then
		// R, G, B, A becomes the bitmaps' A, R, G, B.
		GlFramebuffer.readPixels(0, 0, width, height, pixels, 0, width, true);
		DrawableFactory.recycle(pixels);
		// The window's alpha channel is not part of what is seen, so every pixel is opaque.
		for (int i = 0; i < pixels.length; i += 4) {
			pixels[i] = (byte) 0xFF;
		}
		ProductInfo product = GdxUtils.assetManager.info;
		String appName = product != null ? product.name : GameContext.current().buildInfo.appName;
		if (appName == null) {
			appName = "app";
		}
		FileNode file = LayoutBase.getScreenshotDir().withPath("scr_" + appName + "_d" + DateTime.now().formatPattern("{yyyy}{MM}{dd}_n{hh}{mm}{ss}") + ".png");
		LayoutBase.write(PngEncoder.encode(shot), file, null);
	}

	/**
	 * The text as bytes in the given charset; a null charset means the default, UTF-8.
	 */
	private static byte[] encodeText(String text, AppContext charset) throws WrappedIoException {
		ChunkedBuffer buffer = new ChunkedBuffer();
		CharsetWriter writer = new CharsetWriter(buffer, charset);
		writer.writeString(text);
		writer.assertFlushed();
		return buffer.toByteArray();
	}

	/**
	 * Writes the text to the file at once, replacing what it held.
	 */
	public static void writeTextFile(String text, FileNode file, AppContext charset) throws WrappedIoException {
		byte[] data = encodeText(text, charset);
		ByteOutput out = file.openStream();
		try {
			out.write(data);
			out.flush();
		} finally {
			out.close();
		}
	}

	/**
	 * Writes the text to the file on a worker thread, as queueSaveFile does with bytes.
	 */
	public static void writeTextFile(Callback4 callback, FileNode file, AppContext charset, String text) {
		byte[] data;
		try {
			data = encodeText(text, charset);
		} catch (Exception e) {
			callback.onError(e);
			return;
		}
		queueSaveFile(callback, data, file);
	}

	/**
	 * The name under which the translation export and the release tracker queue a text file:
	 * the same as writeTextFile on a worker thread.
	 */
	public static void queueExport(Callback4 callback, FileNode file, AppContext charset, String text) {
		writeTextFile(callback, file, charset, text);
	}

	private static final class SaveFileTask extends DeadlineChecker {
		private final Callback4 callback;
		private final byte[] data;
		private final FileNode file;

		SaveFileTask(Callback4 callback, byte[] data, FileNode file) {
			this.callback = callback;
			this.data = data;
			this.file = file;
		}

		@Override
		public void onExpired() {
			ByteOutput out = null;
			try {
				out = this.file.openStream();
				out.write(this.data);
				out.flush();
			} catch (Exception e) {
				if (out != null) {
					out.close();
				}
				this.callback.onError(e);
				return;
			}
			out.close();
			this.callback.onSuccess();
		}
	}

	private static final class FlushMarker extends DeadlineChecker {
		private final CountDownLatch done;

		FlushMarker(CountDownLatch done) {
			this.done = done;
		}

		@Override
		public void onExpired() {
			this.done.countDown();
		}
	}

	/** Appends the further-information section to a guide, as LayoutBase adds it to the manuals. */
	public static void addFurtherInformation(Document document, AppLocale locale, SoftwareInfoBuilder model) {
		LayoutBase.addFurtherInformation(document, locale, model);
	}

	/** A guided-flow event (AppContext.track), under the name the play state's end-turn button reports it by. */
	public static void fireEvent(EntityId event, Object value) {
		AppContext.track(event, value);
	}

	/**
	 * Sets up the error reporter at the end of the boot: the callback that hears a failed report,
	 * the app's name, the report address (null: none) and the build's version text.
	 */
	/**
	 * Draws the picture of a map into a plain drawing surface (MapStateEditor's map preview): the
	 * same minimap as CoreUtil.drawMap, the map's own picture scaled to width and height. Plainest:
	 * as there, no code shows how the painter colours the provinces or marks the nations and the
	 * cursor province, so only the picture is drawn.
	 */
	public static void drawMapTile(Canvas3 canvas, MapModel model, GameWorld game, int width, int height, Layout2 painter,
			PlayerState highlight, PlayerState hover, PlayerState selected, Province cursor, StateKey renderer, MapLayer layer) {
		if (model == null || model.host == null || model.host.width <= 0 || model.host.height <= 0) {
			return;
		}
		// moveTo pushes the scaled transform and pushTransform steps it back (Canvas.pushScale and
		// Canvas.pop, which CoreUtil.drawMap calls, are these two surface calls).
		canvas.moveTo((float) width / model.host.width, (float) height / model.host.height);
		model.host.draw(canvas);
		canvas.pushTransform();
	}

	public static void setupReporting(LoggingErrorHandler callback, String appName, String address, String version) {
		Reporter.setup(callback, appName, address, version);
	}
	/**
	 * A user's state in one room of a games list (SwitchableTask.prepareBatch): the enrol records of
	 * the plays (play enrol, ItemRecord) and of the games (game enrol, StreamSession); the user's
	 * own games (JOINED, JOINED_COUNT) are asked by user as the other per-user lists are, the games
	 * to join or watch are those with anyone enrolled (no user asked); ContinuationTask kind 4 then
	 * hands the room's ItemStore, filtered as the list asks, to the callback.
	 */
	public static void loadLobbyState(ProgressCallback callback, PlayRoomController room, GroupAccess filter, MapTexture user) {
		DefaultSettings2 plays = new DefaultSettings2();
		DefaultSettings2 games = new DefaultSettings2();
		AsyncLoader2 requests = AsyncLoader2.create();
		// The enrol requests are built against the room's current user, as the join request does.
		room.invalidateIfChanged();
		if (filter != GroupAccess.JOINED && filter != GroupAccess.JOINED_COUNT) {
			user = null;
		}
		room.playEnrol.listUpTo(requests.newCallback(plays), Long.MAX_VALUE, user, false);
		room.gameEnrol.listUpTo(requests.newCallback(games), Long.MAX_VALUE, user, false);
		requests.whenDone(new ContinuationTask((Object) filter, (Object) callback, (Object) room, (Object) plays, (Object) games, (byte) 4));
	}
}
