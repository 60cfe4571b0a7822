package unnamed;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Starts MainActivity under Robolectric and runs the libGDX listener's frames as the GL thread would (Robolectric
 * has no GL surface, so that thread never runs here), then drives the widgets that the game builds as a player's
 * touch does. A test class that uses it carries
 * {@code @Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")}.
 */
final class GameStart {
	static ApplicationListener listener;

	/** Stand-in (GL surface): Robolectric has no native EGL, so the backend's GL ES 2.0 check answers yes. */
	@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
	public static class NoEglCheck {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	/**
	 * Stand-in (GL): a GL20 that draws nothing; created/generated objects get fresh names, status queries
	 * (compile/link) answer 1, framebuffers are complete, other queries answer 0.
	 */
	static GL20 noGl() {
		int[] glNames = {0};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
			String n = m.getName();
			if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) && a[2] instanceof IntBuffer) {
				((IntBuffer) a[2]).put(0, 1);
			}
			Class<?> r = m.getReturnType();
			if (r == int.class && (n.startsWith("glCreate") || n.startsWith("glGen"))) return ++glNames[0];
			if (n.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
			if (r == int.class) return 0;
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			if (r == String.class) return "";
			return null;
		});
	}

	/**
	 * Stand-in (APK packing): the Maven build packs no APK, so Robolectric's app AssetManager has no assets. The
	 * app's src/main/assets are zipped as an APK packs them (assets/..., stored uncompressed, so that sounds open
	 * as file descriptors) and added to it as an asset path.
	 */
	static void addAppAssets(android.content.res.AssetManager assets) {
		try {
			java.nio.file.Path dir = java.nio.file.Paths.get("..", "src", "main", "assets");
			java.nio.file.Path apk = java.nio.file.Files.createTempFile("assets", ".apk");
			try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(java.nio.file.Files.newOutputStream(apk));
					java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir)) {
				for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
					byte[] data = java.nio.file.Files.readAllBytes(file);
					java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("assets/" + dir.relativize(file).toString().replace('\\', '/'));
					java.util.zip.CRC32 crc = new java.util.zip.CRC32();
					crc.update(data);
					entry.setMethod(java.util.zip.ZipEntry.STORED);
					entry.setSize(data.length);
					entry.setCrc(crc.getValue());
					zip.putNextEntry(entry);
					zip.write(data);
					zip.closeEntry();
				}
			}
			android.content.res.AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.toString());
		} catch (Exception e) {
			throw new AssertionError("App assets not added.", e);
		}
	}

	/**
	 * Stand-in (APK packing): without an APK Robolectric's package info has no versionName; the app's manifest
	 * (src/main/AndroidManifest.xml) gives it, as the packed APK would.
	 */
	static void addAppVersion() {
		try {
			String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("..", "src", "main", "AndroidManifest.xml")), "UTF-8");
			java.util.regex.Matcher version = java.util.regex.Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(manifest);
			android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
			org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName =
					version.find() ? version.group(1) : null;
		} catch (java.io.IOException e) {
			throw new AssertionError("App manifest not read.", e);
		}
	}

	/** Stand-in (desktop platform): its file panels open every storage folder, the Android platform's only the home folder. */
	@Implements(value = AndroidSystemServices.class, isInAndroidSdk = false)
	public static class DesktopFolders {
		@org.robolectric.annotation.RealObject AndroidSystemServices platform;

		@Implementation
		protected void denyAccess(StorageRoot root, Callback4 onResume) {
			if (desktop && root != StorageRoot.STORE_HOME) onResume.onSuccess();
			else org.robolectric.util.reflector.Reflector.reflector(Android.class, platform).denyAccess(root, onResume);
		}

		@org.robolectric.util.reflector.ForType(AndroidSystemServices.class)
		interface Android {
			@org.robolectric.util.reflector.Direct
			void denyAccess(StorageRoot root, Callback4 onResume);
		}
	}

	/** Whether toMenu stands in for the desktop platform (for the desktop-only editor jobs). */
	static boolean desktop;

	/**
	 * Stand-in (desktop platform, not in the first commit): the device reports a desktop system, whose installation
	 * reads the assets as local files from its data/ folder (the app's assets are copied there) and whose home
	 * folder is writable (the storage counts as mounted).
	 */
	static void reportDesktop(MainActivity activity) {
		try {
			java.nio.file.Path dir = java.nio.file.Paths.get("..", "src", "main", "assets"), data = activity.getFilesDir().toPath().resolve("data");
			try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir)) {
				for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
					java.nio.file.Path copy = data.resolve(dir.relativize(file).toString());
					java.nio.file.Files.createDirectories(copy.getParent());
					java.nio.file.Files.copy(file, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (java.io.IOException e) {
			throw new AssertionError("Desktop data not laid out.", e);
		}
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		LibGdxPlatform platform = (LibGdxPlatform) GameContext.current();
		platform.systemInfo = new DeviceInfo(platform.systemInfo.locale, null, PlatformType.L, null, null, null, null, null, null, null, 0L);
	}

	/** Starts MainActivity and runs frames (up to ~5 s) until the main menu shows its entries (laid out). */
	static MainMenuState toMenu() {
		ShadowLog.stream = System.out;
		addAppVersion();
		// stand-in (media player): Robolectric's plays any music file as an hour-long track (a looping track's events
		// double at each turn in Robolectric's player, so a short one floods the main looper within seconds)
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3600000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		addAppAssets(activity.getAssets());
		GL20 gl = noGl();
		Gdx.gl = Gdx.gl20 = gl;
		((AndroidGraphics) activity.getGraphics()).setGL20(gl);
		listener = activity.getApplicationListener();
		listener.create();
		if (desktop) reportDesktop(activity);
		listener.resize(480, 800);
		for (int i = 0; i < 500 && (entries().isEmpty() || entries().get(0).width == 0); i++) {
			frames(1);
		}
		return menu();
	}

	static void frames(int count) {
		frames(count, 10);
	}

	/**
	 * Runs frames this many ms apart (stand-in, frame clock: the Android clock, which Robolectric holds still, moves
	 * on with them), 10 ms apart in real time, with the main looper's due callbacks (Play services tasks) run before each.
	 */
	static void frames(int count, int millis) {
		for (int i = 0; i < count; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
			listener.render();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** The state shown if it is the main menu, else null. */
	static MainMenuState menu() {
		StateBase state = ClientState.application != null ? ClientState.application.currentScreen() : null;
		return state instanceof MainMenuState ? (MainMenuState) state : null;
	}

	/** Every widget in the state's tree and in the open panels. */
	static List<Content> widgets() {
		List<Content> all = new ArrayList<>();
		if (UiFactory.app != null) {
			walk(UiFactory.app.content, all);
			for (int i = 0; i < UiFactory.app.children.size; i++) {
				walk(((CompositeWidget) UiFactory.app.children.get(i)).content, all);
			}
		}
		return all;
	}

	private static void walk(Content widget, List<Content> all) {
		if (widget == null) return;
		all.add(widget);
		for (int i = 0; i < widget.getChildCount(); i++) {
			walk(widget.getChild(i), all);
		}
	}

	/** The entries of the node that the main menu shows (old nodes stay in the tree while they fade out). */
	static List<ButtonLabel> entries() {
		List<ButtonLabel> entries = new ArrayList<>();
		MainMenuState menu = menu();
		for (Content widget : widgets()) {
			if (menu != null && menu.controller != null && widget instanceof ButtonLabel && menu.controller.children.indexOf(((ButtonLabel) widget).item, true) >= 0) {
				entries.add((ButtonLabel) widget);
			}
		}
		return entries;
	}

	/** A widget's caption as a player reads it (a button's, a hover text's, a label's or a titled frame's text), or null. */
	static String caption(Content widget) {
		Object text = widget instanceof Button ? ((Button) widget).text : widget instanceof HoverTextNode ? ((HoverTextNode) widget).text
				: widget instanceof TextWidget2 ? ((TextWidget2) widget).text : widget instanceof TextWidget ? ((TextWidget) widget).text
				: widget instanceof TextProvider ? ((TextProvider) widget).getText() : null;
		return text != null ? text.toString() : null;
	}

	/** The current menu entry with this caption, else the first widget (state tree, then panels) that shows it, or null. */
	static Content find(String caption) {
		for (ButtonLabel entry : entries()) {
			if (caption.equals(entry.item.caption)) return entry;
		}
		for (Content widget : widgets()) {
			if (caption.equals(caption(widget))) return widget;
		}
		return null;
	}

	/** Clicks the widget with this caption as a release over it does (a hover text's button), then renders frames. */
	static void click(String caption) {
		Content widget = find(caption);
		if (widget == null) throw new AssertionError("Nothing shows \"" + caption + "\".");
		while (!(widget instanceof Button)) widget = widget.getChild(0);
		Button button = (Button) widget;
		if (button.action != null) {
			button.action.setState(true, false);
			button.action.setState(false, false);
		}
		if (button.runnable != null) button.runnable.run();
		frames(30);
	}
}
