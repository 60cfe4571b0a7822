package unnamed;

import android.os.SystemClock;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Version;
import com.badlogic.gdx.graphics.Pixmap;

import java.nio.ByteBuffer;

/**
 * Platform services with desktop and libGDX defaults; many of the methods throw "Not implemented."
 * until a subclass overrides them.
 */
public abstract class PlatformBase {

	public abstract boolean supportsType(StorageRoot root);

	public long getElapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}
	public final ObjectList pendingQueue = new ObjectList(4, 0);
	public PlatformHook hook;
	public PlatformHandler[] primaryHandlers;
	public PlatformHandler[] secondaryHandlers;
	public DaemonScheduler storage;
	/** The platform's tracker, when it has one; the lobby creation (IndexTask) only checks that it is there. */
	public Object tracker;
	public Object getTracker() {
		return tracker;
	}
	/** The device's account, whose name the player list falls back on for the local player (NodeIndex). */
	public final PlatformAccount deviceAccount = new PlatformAccount();
	public PlatformAccount account() {
		return deviceAccount;
	}
	/** The platform's network client, whose connected flag enables the editor's Batch Update (TaggedTreeNode kind 2). */
	public final PlatformClient client = new PlatformClient();
	public DeviceInfo getSystemInfo() {
		return getPlatformInfo();
	}

	public String getEngineVersion() {
		// Version.VERSION is the libGDX version the app was built against.
		return "libGDX-" + Version.VERSION;
	}

	public String getExtraInfo() {
		return "";
	}

	public String getRendererInfo() {
		return GameUtils.getRendererInfo();
	}

	public String getGraphicsApi() {
		return "OpenGL ES 2.0 (via libGDX)";
	}

	public String getDeviceInfo() {
		return null;
	}
	public BuildInfo buildInfo;
	/** What the app reports of its build (version, date, package, distribution), made from buildInfo by the launcher; info is the same. */
	public ReplayInfo replayInfo, info;
	/** The app's own settings, as the launcher gives them in AppConfig. */
	public Settings settings;
	public SystemIdentity deviceInfo;
	/** A locale source of the platform's own; AppLocale only checks for one, and none is set on Android. */
	public Object localeSource;
	/** How the texture packer hands pixels to a page texture (TextureAtlasPacker.addImage): drawn through a texture unless directUpload is set. */
	public final TextureUploadConfig config = new TextureUploadConfig();
	public abstract void onConfigChange(int w, int h, String renderer, String vendor);

	public void quit() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void notifyRequest(final LoadScreen screen) {
		screen.onError(new LocalizedException2("Notify: request via activity!", null));
	}
	public TagInfo currentAtlas = null;
	public TagInfo newAtlas(final String name, final int debugLevel, final boolean debug) {
		return new TagInfo(name, debugLevel, debug);
	}
	public abstract SystemInfoBase createInput();

	public BitmapBase loadBitmap(final byte[] codecType) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void loadFont(final CallbackTask2 task, final ConnectionSource source) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public DaemonScheduler getStorage() {
		return null;
	}

	public ResolvedFile resolveFile(final StorageRoot root, final String path) {
		return new ResolvedFile(root, path, null, true);
	}

	/**
	 * The core folder is resolved as an asset relative to "core/".
	 */
	public final FileNode getCoreFile() {
		return this.resolveFile(StorageRoot.ASSET, "core/");
	}

	/**
	 * special places the file under user_<mode>/ and otherwise under user/; special with a null
	 * mode logs an error and falls back to user/.
	 */
	public final FileNode getUserFile(final String name, final boolean special) {
		String s = buildInfo.appMode;

		if (special && s == null) {
			UiFactory.logFailure("Internal Error.", new RatingException("\"special\" cannot be true if no mode is set (a.k.a. mode is null) for \"" + name + "\".", null));
		}

		StringBuilder path;
		StorageRoot root;
		if (special && s != null) {
			path = new StringBuilder();
			path.append("user_");
			path.append(s);
			path.append('/');
			path.append(name);
			root = StorageRoot.ASSET;
			return this.resolveFile(root, path.toString());
		} else {
			path = new StringBuilder();
			path.append("user/");
			path.append(name);
			root = StorageRoot.ASSET;
			return this.resolveFile(root, path.toString());
		}
	}

	/**
	 * A null extension gives a "/" suffix, an empty one gives no suffix, and a missing dot is
	 * added, so "tmp" becomes ".tmp".
	 */
	public final FileNode getTempFile(final String extension) {
		String s;
		if (extension == null) {
			s = "/";
		} else if (extension.length() == 0) {
			s = "";
		} else if (extension.charAt(0) != '.') {
			s = '.' + extension;
		} else {
			s = extension;
		}
		ByteValue byteValue = TimeUuid.defaultVersion;
		// Only the low 24 bits are kept, then nudged away from the ZERO and MAX values.
		int hashCode = hashCode() & 0x00ffffff;
		if (hashCode == Nuid.ZERO.value) {
			hashCode++;
		} else if (hashCode == Nuid.MAX.value) {
			hashCode--;
		}
		Nuid id = null;
		// After the nudge these checks only match if the reserved values sit next to each other;
		// otherwise a new Nuid is built.
		if (hashCode == Nuid.ZERO.value) {
			id = Nuid.ZERO;
		} else if (hashCode == Nuid.MAX.value) {
			id = Nuid.MAX;
		}
		if (id == null) {
			id = new Nuid(hashCode);
		}
		// the id is derived from the hash code of this platform instance
		return resolveFile(StorageRoot.STORE_TEMP, TimeUuid.generate(byteValue, id) + s);
	}

	public UrlFile newFileHandle(final String path) {
		return new UrlFile(path, false);
	}

	public Texture loadTexture(final BitmapBase codecType, final FilterMode filter,
							   final TagInfo atlas, final boolean mipmap) {
		return GameUtils.loadTexture(codecType.getWidth(), codecType.getHeight(),
				LibGdxPlatform.toNativeBuffer(codecType), filter, mipmap, atlas);
	}

	/**
	 * The pixmap is decoded from the encoded bytes and disposed once its pixels have been copied
	 * into the texture.
	 */
	public Texture loadPixmapTexture(final byte[] codecType,
									 final FilterMode filter, final TagInfo atlas, final boolean mipmap) {
		Pixmap pixmap = new Pixmap(codecType, 0, codecType.length);
		Texture texture = GameUtils.loadTexture(pixmap.getWidth(), pixmap.getHeight(),
				LibGdxPlatform.pixmapToBuffer(pixmap), filter, mipmap, atlas);
		pixmap.dispose();
		return texture;
	}

	public void loadTextureAsync(final CallbackTask2 task, final ReleaseSource source,
								 final FilterMode filter, final TagInfo atlas, final boolean mipmap) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/** Loads a texture in the background and hands it to the task; see loadTextureAsync. */
	public final void loadTexture(final CallbackTask2 task, final ReleaseSource source,
								final FilterMode filter, final TagInfo atlas, final boolean mipmap) {
		loadTextureAsync(task, source, filter, atlas, mipmap);
	}

	public abstract long getFreeSpace(final StorageRoot root);

	public abstract long getTotalSpace(final StorageRoot root);

	public DelegatingSurface createTexture(final int width, final int height, final FilterMode filter) {
		return GameUtils.createPixmapTexture(width, height, null, filter, false);
	}

	public void loadShader(final RequestCallback callback, final ConnectionSource source,
						   final TextValue2 value) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public GdxUtils newImageData() {
		return new RandomByteSource();
	}

	/** A fresh random byte source, as for key material. */
	public GdxUtils getUtils() {
		return newImageData();
	}

	public void loadModel(final RequestCallback callback, final ConnectionSource source,
						  final TextValue2 value) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public boolean hasPermission() {
		return true;
	}

	public boolean isSupported() {
		return true;
	}

	public long getFrameTime() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void sleepFor(final long millis) {
		try {
			Thread.sleep(millis);
		} catch (final InterruptedException interruptedexception) {
			UiFactory.logException("Error during sleep.", interruptedexception);
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Cases depend on the StorageRoot ordinal order, so reordering that enum changes the results;
	 * unknown roots throw.
	 */
	public boolean isAvailable(final StorageRoot root) {
		switch (root.ordinal()) {
			case 0 -> {
				return Gdx.app.getType() == Application.ApplicationType.Desktop;
			}
			case 1 -> {
				return true;
			}
			case 2 -> {
				// Available when external storage exists, or always on WebGL.
				if (!Gdx.files.isExternalStorageAvailable() && Gdx.app.getType() != Application.ApplicationType.WebGL) {
					return false;
				}

				return true;
			}
			case 3, 4, 5 -> {
				return Gdx.files.isLocalStorageAvailable();
			}
			default -> ThrowHelper.throwWithSuffix(root, "Not implemented for ");
		}
		return false;
	}

	public void saveData(final TimeGate slot) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void clearCache() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public boolean isDesktop() {
		// The switch goes through a remapped table, so cases 1 and 3 are table values, not
		// ApplicationType ordinals.
		switch (EnumSwitchMaps.typeSwitchMap[Gdx.app.getType().ordinal()]) {
			case 1, 3 -> {
				return true;
			}
		}
		return false;
	}

	public void loadData(final TimeGate slot, final SizeLevel level) {
		throw new BitmapRuntimeException("Not implemented.");
	}
	public final ObjectList atlasQueue = new ObjectList(16, 0);
	/**
	 * Clears currentAtlas if it is the atlas being disposed, so the field never points at a
	 * disposed atlas.
	 */
	public final void disposeAtlas(TagInfo atlas) {
		atlasQueue.remove(atlas);
		if (atlas == currentAtlas) {
			currentAtlas = null;
		}
		endAtlas(atlas);
	}

	/**
	 * Pages still referenced by images are only logged as warnings; children are cleared either
	 * way.
	 */
	public void endAtlas(TagInfo atlas) {
		ObjectList children = atlas.children;
		for (int i = 0; i < children.size; i++) {
			if (TextureAtlasPacker.countRegions(((TextureAtlasPacker) children.get(i)).pages) > 0) {
				RefCountedBitmap region = ((TextureAtlasPacker) children.get(i)).getRegion(0);
				UiFactory.logWarning(
						"Error while trying to end atlas \"" + atlas + "\": atlas page still in use by " +
								TextureAtlasPacker.countRegions(((TextureAtlasPacker) children.get(i)).pages) +
								" image(s) [" + region.width + "x" + region.height + "].");
			}
		}
		children.clear();
	}

	public TextValue2 listener = null;
	public void setShaderListener(final TextValue2 value) {
		this.listener = value;
	}

	/**
	 * Assumes this instance is a DesktopApplicationBase, or the cast fails.
	 */
	public void setSpecialMode(final boolean special) {
		((DesktopApplicationBase) this).workerPool.enabled = true;
		if (special) {
			Singletons.instance.set(null);
		}
	}

	/**
	 * A failure to open the browser is logged and swallowed.
	 */
	public void openUrl(final String url) {
		try {
			Gdx.net.openURI(url);
		} catch (final Exception exception) {
			UiFactory.logWarning("Error opening browser for \"" + url + "\".");
		}
	}

	public void setCallback(final ProxyEntry entry) {
		LayoutBase.applyProxySettings(entry);
	}

	public void showMessage(final String message) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void prepareFrame() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void logError(final String message) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void clearCallback() {
		LayoutBase.applyProxySettings(null);
	}

	public void exitProgram() {
		UiFactory.logInfo("Exiting program via exeQuit()...");
		Gdx.app.exit();
	}

	public void onShutdown() {

	}

	/**
	 * The running app's configuration and its account providers; the primary provider, if any,
	 * comes first in allProviders.
	 */
	public AppConfig appConfig;
	public GoogleSignInProvider primaryProvider;
	public ExecBase[] providers;
	public ExecBase[] allProviders;
	/**
	 * The store's cashier (the app config's billing); MarketMode.FULL without one is a
	 * configuration error.
	 */
	public ActionHandler8 marketService;
	/** The store's in-app review service; null where the platform offers none (the review panel then stays hidden). */
	public ReviewService reviewService;
	/**
	 * The account provider that signs the user in, under the name that the password change reads
	 * its ID token by (the primary provider; the launcher sets both).
	 */
	public GoogleSignInProvider auth;
	/** The running app's configuration (appConfig), under the name that link and layout checks read its product and debug flag by. */
	public AppConfig firmwareBundle;
	/**
	 * The Android side of the platform, whose Context opens store pages: the daemon's platform
	 * itself, or in the app one over the activity.
	 */
	public AndroidPlatform platform;
	/**
	 * The app's own product (the catalogue's entry for the app id, as the app info holds it), under
	 * the name that a purchase form reads the app's name by; set once the platform has created it.
	 */
	public ProductInfo profile;
	/** The servers that this program hosts, as the network description lists them; an app hosts none. */
	public final ObjectList servers = new ObjectList(4, 0);
	/**
	 * The market-specific cashiers: the store's cashier, when the app config names one.
	 */
	public final ObjectList cashiers = new ObjectList(2, 0);

	/**
	 * The system's own settings, such as its locale.
	 */
	public SystemInfoBase getPreferences() {
		return createInput();
	}

	public DeviceInfo getPlatformInfo() {
		return null;
	}

	public boolean isMainThread() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void setupAutoProxy() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void setupProxy() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void waitForRender() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/**
	 * Whether saveData is called on the main (render) thread: there a task runs at once and gets its
	 * time from currentTime(); from any other thread it is queued for the render thread.
	 */
	public boolean hasClock() {
		return isMainThread();
	}

	/**
	 * Milliseconds of the monotonic clock, for measuring time spans; the wall clock is
	 * currentTimeMillis().
	 */
	public long currentTime() {
		return getElapsedRealtime();
	}

	public long now() {
		return currentTime();
	}

	public long nowMillis() {
		return currentTime();
	}

	public long currentTimeMillis() {
		return getTimeMillis();
	}

	// --- the names under which callers reach the members above --- //

	public static PlatformBase get() {
		return GameContext.platform();
	}

	public static PlatformBase getInstance() {
		return GameContext.platform();
	}

	/** The platform's options, as a chart renderer reads its smoothing flag from them (ScaledFrameRenderer). */
	public final PlatformOptions options = new PlatformOptions();

	public final PlatformOptions getOptions() {
		return this.options;
	}

	public long elapsedMillis() {
		return currentTime();
	}

	public long getElapsedMillis() {
		return currentTime();
	}

	public long getClockMillis() {
		return currentTime();
	}

	public long getClockTicks() {
		return currentTime();
	}

	public long uptimeMillis() {
		return currentTime();
	}

	public long getTimestamp() {
		return currentTime();
	}

	public long getTime() {
		return currentTime();
	}

	public long currentSeconds() {
		return currentTime() / 1000L;
	}

	public double seconds() {
		return getTimeSeconds();
	}

	public long localTime() {
		return currentTimeMillis();
	}

	public boolean isOnUiThread() {
		return isMainThread();
	}

	public boolean isRenderThread() {
		return isMainThread();
	}

	public void sleep(final long millis) {
		sleepFor(millis);
	}

	public long frameCount() {
		return getFrameTime();
	}

	public Logger2 getLogger() {
		return getLogLevel();
	}

	public DeviceInfo getPlatform() {
		return getPlatformInfo();
	}

	/** The running client's device info, as getPlatformInfo gives it. */
	public DeviceInfo getDevice() {
		return getPlatformInfo();
	}

	public DeviceInfo getClientInfo() {
		return getPlatformInfo();
	}

	public DeviceInfo clientInfo() {
		return getPlatformInfo();
	}

	/**
	 * The device info, under the name that the login error reads the user's region by (its
	 * profile, the system locale, whose country decides whether the proxy is offered, as the
	 * settings' secure-IO default reads getPlatform().getRegion()).
	 */
	public DeviceInfo getSession() {
		return getPlatformInfo();
	}

	public DisplayController getDisplay() {
		return null;
	}

	/** The GL canvas that the 2D drawing goes through; null until create() has set up GL and after dispose(). */
	public GlCanvas2D getRenderBridge() {
		return GameUtils.imageCache;
	}

	public SystemInfoBase currentInfo() {
		return createInput();
	}

	public boolean supportsDaemon() {
		return isStorageReady();
	}

	public final HasType find(final TextNode type) {
		return getFirstEntry(type);
	}

	public final HasType getService(final TextNode type) {
		return getFirstEntry(type);
	}

	public boolean isReadable(final StorageRoot root) {
		return isAvailable(root);
	}

	public boolean isWritable(final StorageRoot root) {
		return supportsType(root);
	}

	/** Whether the storage root can be used here, as isAvailable tells. */
	public boolean exists(final StorageRoot root) {
		return isAvailable(root);
	}

	public ResolvedFile storeFile(final StorageRoot root, final String path) {
		return resolveFile(root, path);
	}

	public ResolvedFile resolve(final StorageRoot root, final String path) {
		return resolveFile(root, path);
	}

	public ResolvedFile resolvePath(final StorageRoot root, final String path) {
		return resolveFile(root, path);
	}

	public ResolvedFile getFile(final StorageRoot root, final String path) {
		return resolveFile(root, path);
	}

	public final FileNode createTempFile(final String extension) {
		return getTempFile(extension);
	}

	public final FileNode createFile(final String extension) {
		return getTempFile(extension);
	}

	/** A new temporary file with the extension, such as the file logger's "log"; create() deletes them after a week. */
	public final FileNode resolveChild(final String extension) {
		return getTempFile(extension);
	}

	/** A new temporary file named by a detected format, as streamed sound bytes are saved before loading. */
	public final FileNode resolveFile(final String extension) {
		return getTempFile(extension);
	}

	public ResolvedFile fileFor(final StorageRoot root, final String path) {
		return resolveFile(root, path);
	}

	public ResolvedFile open(final StorageRoot root, final String path) {
		return resolveFile(root, path);
	}

	public UrlFile getFile(final String path) {
		return newFileHandle(path);
	}

	/**
	 * The game's own folder (core/).
	 */
	public final FileNode getFiles() {
		return getCoreFile();
	}

	public final FileNode assetRoot() {
		return getCoreFile();
	}

	/**
	 * A file of the game's assets: special picks the copy of the running game mode (user_mode/),
	 * otherwise the shared one (user/).
	 */
	public final FileNode file(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode open(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode openDirectory(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode resolveAsset(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode getFile(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode getGameFile(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode getInternalFile(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode findFile(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode resolve(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode resolveFile(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode resolvePath(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode loadSound(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public final FileNode getSound(final String name, final boolean special) {
		return getUserFile(name, special);
	}

	public Texture createTexture(final BitmapBase bitmap, final FilterMode filter, final TagInfo atlas, final boolean mipmap) {
		return loadTexture(bitmap, filter, atlas, mipmap);
	}

	public Texture createTheme(final BitmapBase bitmap, final FilterMode filter, final TagInfo atlas, final boolean mipmap) {
		return loadTexture(bitmap, filter, atlas, mipmap);
	}

	/** Releases an image that the platform made, such as one from createTheme. */
	public void releaseTexture(final Texture texture) {
		texture.release();
	}

	public Texture createTextureFromBytes(final byte[] encoded, final FilterMode filter, final TagInfo atlas, final boolean mipmap) {
		return loadPixmapTexture(encoded, filter, atlas, mipmap);
	}

	/**
	 * The font page image in GameUtils is hidden data and is not decoded: a plain white placeholder of
	 * the page's size (64 x 64, as the font's common line gives it) stands in, encoded as PNG.
	 */
	public byte[] decodeImage(final byte[] data) {
		final byte[] pixels = new byte[64 * 64 * 4];
		java.util.Arrays.fill(pixels, (byte) -1);
		return PngEncoder.encode(new PixelBuffer(pixels, 64, 64));
	}

	/** An image decoded from a loaded file's bytes, as the load queue makes it. */
	public Texture createImage(final byte[] encoded, final FilterMode filter, final TagInfo atlas, final boolean mipmap) {
		return loadPixmapTexture(encoded, filter, atlas, mipmap);
	}

	public GameUtils fileSystem() {
		return getFileSystem();
	}

	public GameUtils getClipboard() {
		return getFileSystem();
	}

	/** The clipboard, as single-line text fields read and rewrite it before pasting. */
	public GameUtils getNetwork() {
		return getFileSystem();
	}

	/** Whether a text (a report, a CSV) can be opened outside the app: only on desktop. */
	public boolean canOpen() {
		return isDesktop();
	}

	/** Opens a text (a report, a CSV) outside the app, where canOpen tells that the platform can. */
	public void open(final String text) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/** Makes the locale current, as the boot does with the settings' language; null restores the system one. */
	public void applyLocale(final AppLocale locale) {
		AppLocale.setCurrent(locale);
	}

	/** Puts the text on the clipboard through the platform's clipboard handler. */
	public void copyToClipboard(final String text) {
		((ClipboardHandler) getClipboard()).dispatch(new TextNode(text, (byte) 3));
	}

	public void setStatusText(final String text) {
		setTitle(text);
	}

	// network choices of the settings: auto-detected proxy, the default route, or a given proxy
	public void tryInternet() {
		setupAutoProxy();
	}

	public void useInternet() {
		setupProxy();
	}

	/**
	 * ProxyMode.PROXY_AUTO: the auto-detected proxy.
	 */
	public void useMobile() {
		setupAutoProxy();
	}

	public void useProxy(final ProxyEntry entry) {
		setCallback(entry);
	}

	public long time() {
		return currentTime();
	}

	public long getLong() {
		return currentTime();
	}

	/**
	 * Milliseconds of the server's clock, once the offset to it is known.
	 */
	public long serverTime() {
		return Clock.currentMillis();
	}

	public DelegatingSurface createSurface(final int width, final int height, final FilterMode filter) {
		return createTexture(width, height, filter);
	}

	/** An off-screen image to draw into, as createTexture makes it (image export, GIF frames). */
	public DelegatingSurface createCanvas(final int width, final int height, final FilterMode filter) {
		return createTexture(width, height, filter);
	}

	public void submit(final CallbackTask2 task, final ConnectionSource source) {
		loadFont(task, source);
	}

	/**
	 * Runs the task on the main (render) thread, as saveData does.
	 */
	public void post(final TimeGate task) {
		saveData(task);
	}

	public void postRunnable(final TimeGate task) {
		saveData(task);
	}

	public void postTask(final TimeGate task) {
		saveData(task);
	}

	public void runOnUiThread(final TimeGate task) {
		saveData(task);
	}

	public void schedule(final TimeGate task) {
		saveData(task);
	}

	public void submit(final TimeGate task) {
		saveData(task);
	}

	public void enqueue(final TimeGate task) {
		saveData(task);
	}

	/**
	 * Runs the task on a worker thread at the given priority, as loadData does.
	 */
	public void schedule(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	public void submit(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	public void execute(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	public void run(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	/** Runs the task on a worker thread at the level that matches the priority. */
	public void runLater(final TimeGate task, final Priority priority) {
		loadData(task, priority == Priority.VERY_LOW ? SizeLevel.MIN : priority == Priority.HIGHEST ? SizeLevel.MAX : SizeLevel.STD);
	}

	public void enqueue(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	/** enqueue, under the name the standings refresh opens its worker task by. */
	public void open(final TimeGate task, final SizeLevel level) {
		enqueue(task, level);
	}

	public void enqueueWithLevel(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	public void submitWithLevel(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	public void runAsync(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	public void post(final TimeGate task, final SizeLevel level) {
		loadData(task, level);
	}

	public void showNotification(final int id, final int iconId, final String text, final String title) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void openStorage(final String storageUrl) {
		throw new BitmapRuntimeException("Not implemented.");
	}
	public final KeyedSortedCollection typeRegistry =
			new KeyedSortedCollection(16, (byte) 1);

	public GameUtils getFileSystem() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void setTitle(final String title) {
		throw new BitmapRuntimeException("Not implemented.");
	}
	public CompositeKeyboard cachedStatus = null;

	public void denyAccess(StorageRoot root, Callback4 callback) {
		callback.onError(new LocalizedException2("Access denied.", null));
	}

	public final Object typeLock = new Object();
	/** The registry's lock under the name that feature lookups take it by. */
	public final Object lock = this.typeLock;
	public final ObjectList finishQueue = new ObjectList(4, 0);

	/**
	 * The result is computed once and cached; the two scans take the lock separately, so the
	 * registry can change between them.
	 */
	public final CompositeKeyboard getStatus() {
		CompositeKeyboard status = cachedStatus;
		if (status == null) {
			SizeProvider notReady = null;
			SizeProvider ready = null;
			Object lock = this.typeLock;
			synchronized (lock) {
				KeyedSortedCollection registry = this.typeRegistry;
				TextNode key = SizeProvider.TYPE;
				// Collects the first handler that is not ready and the first that is; either can
				// be null.
				ObjectList list = (ObjectList) ((ProbingObjectMap) registry.store).get(key);
				if (list != null) {
					for (int idx = 0; idx < list.size; ++idx) {
						SizeProvider handler = (SizeProvider) list.get(idx);
						if (!handler.isReady()) {
							notReady = handler;
							break;
						}
					}
				}
			}
			lock = this.typeLock;
			synchronized (lock) {
				KeyedSortedCollection registry = this.typeRegistry;
				TextNode key = SizeProvider.TYPE;
				ObjectList list = (ObjectList) ((ProbingObjectMap) registry.store).get(key);
				if (list != null) {
					for (int idx = 0; idx < list.size; ++idx) {
						SizeProvider handler = (SizeProvider) list.get(idx);
						if (handler.isReady()) {
							ready = handler;
							break;
						}
					}
				}
			}
			status = this.cachedStatus = new CompositeKeyboard(notReady, ready);
		}
		return status;
	}

	/**
	 * The keyboards' input state: the composite keyboard, whose key table follows both keyboards.
	 */
	public final CompositeKeyboard getInputState() {
		return getStatus();
	}

	/**
	 * The keyboard input service, as ActionHandler.getInput() finds it, under the name that a
	 * button's touch press reads it by (the mouse press reads its modifier keys from it).
	 */
	public final SizeProvider registerInput() {
		return (SizeProvider) getService(SizeProvider.TYPE);
	}

	/**
	 * Whether the game's own onscreen keyboard is a choice: text editors show it anyway unless a
	 * hardware keyboard takes the input, so the keyboard options offer it only then.
	 */
	public final boolean hasOnscreenKeyboard() {
		return getInputState().isBlocking();
	}

	/** Whether a hardware keyboard takes the input, so that key bindings and the onscreen keyboard option apply. */
	public final boolean hasKeyboard() {
		return hasOnscreenKeyboard();
	}

	/** Whether the system's own onscreen keyboard is there, which text editors may use instead. */
	public final boolean hasSystemKeyboard() {
		return getInputState().isReady();
	}

	/** The onscreen keyboard's size, whose height covers the bottom of the screen; null without one. */
	public final IntSize getSize() {
		return getStatus().getRoot();
	}

	public Logger2 getLogLevel() {
		return DefaultInstance.INSTANCE;
	}
	public final ObjectList replaceQueue = new ObjectList(4, 0);

	/**
	 * Returns the first registered handler for the type, or null when none is registered or the
	 * list is empty.
	 */
	public final EmptyMarker getFirstFetch(final TextNode type) {
		Object lock = this.fetchLock;
		synchronized (lock) {
			final ObjectList name = (ObjectList) ((ProbingObjectMap) this.fetchRegistry.store).get(type);
			if (name != null) {
				if (name.size > 0) {
					return (EmptyMarker) name.get(0);
				}

				return null;
			}
		}
		return null;
	}

	public final Object fetchLock = new Object();
	public final ObjectList disposeQueue =
			new ObjectList(4, 0);

	public final KeyedSortedCollection fetchRegistry =
			new KeyedSortedCollection(16, (byte) 1);
	public final ScaleNotifier eventPool = new ScaleNotifier();
	/** The sound volume control (muted on pause), under the name that the HUD sounds take it by. */
	public final ScaleNotifier audio = this.eventPool;
	public final ObjectList removeQueue = new ObjectList(4, 0);

	public final HasType getFirstEntry(final TextNode type) {
		Object lock = this.typeLock;
		synchronized (lock) {
			HasType typeEntry;
			// The same lock is taken twice; Java monitors are reentrant, so this does not
			// deadlock.
			synchronized (typeLock) {
				final ObjectList list = (ObjectList) ((ProbingObjectMap) typeRegistry.store).get(type);
				typeEntry = null;
				if (list != null && list.size > 0) {
					typeEntry = (HasType) list.get(0);
				}
			}
			return typeEntry;
		}
	}

	public final ObjectList sortQueue = new ObjectList(4, 0);
	public final ObjectList updateQueue = new ObjectList(4, 0);
	public final ObjectList loadQueue = new ObjectList(4, 0);
	/**
	 * Start time in milliseconds, taken from the monotonic clock at construction.
	 */
	public final long startMillis = System.nanoTime() / 1000000L;

	public long getTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Uses the elapsed-realtime clock, which keeps counting through device sleep, unlike
	 * getTimeMillis.
	 */
	public double getTimeSeconds() {
		return SystemClock.elapsedRealtimeNanos() / 1000000000.0;
	}

	public long getTimeMicros() {
		return SystemClock.elapsedRealtimeNanos() / 1000L;
	}

	public abstract void dispose();

	/**
	 * Lists are created lazily per type; duplicates are appended, not removed.
	 */
	public final void addEvent(final HasType event) {
		synchronized (typeLock) {
			ObjectArrayList typeEntry;
			final KeyedSortedCollection registry = this.typeRegistry;
			final TextNode type = event.getType();
			typeEntry = (ObjectArrayList) ((ProbingObjectMap) registry.store).get(type);
			if (typeEntry == null) {
				typeEntry = new ObjectList(8, 0);
				this.typeRegistry.putValue(event.getType(), typeEntry);
			}
			typeEntry.add(event);
		}
	}

	public ExtendedInterface createTexture(final PixelBuffer buffer, final FilterMode filter, final boolean mipmap) {
		return loadImage(buffer, filter, mipmap);
	}

	public ExtendedInterface loadImage(final PixelBuffer buffer, final FilterMode filter, final boolean mipmap) {
		final int width = buffer.width;
		final int height = buffer.height;
		ByteBuffer data = LibGdxPlatform.toNativeBuffer(buffer);
		final NestedScreen imageCache = GameUtils.imageCache;
		// The image cache is reset before the new texture is created.
		if (imageCache != null) {
			imageCache.resetState();
		}
		return new SizedLayer(GameUtils.createTexture(width, height, data, filter, mipmap, true, true), 0, 0, width, height);
	}

	/**
	 * Fetches storage lazily once; a null result is retried on the next call, and null means not
	 * ready.
	 */
	public final boolean isStorageReady() {
		DaemonScheduler s = storage;
		if (s == null) {
			s = getStorage();
			storage = s;
		}
		if (s != null) {
			return s.initDaemon();
		}
		return false;
	}

	/** Whether the background daemon can be scheduled, as isStorageReady tells. */
	public final boolean isAvailable() {
		return isStorageReady();
	}

	/** Puts the display into the given fullscreen mode. */
	public void enterFullscreen(final Display display) {
		getDisplay().enterFullscreen(display);
	}

	/** Goes back to the window size saved on entering fullscreen. */
	public void exitFullscreen() throws RatingException {
		getDisplay().restoreWindow();
	}

	public void loadAsset(final CallbackTask2 request, final FileNode handle, final FilterMode format) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public final ObjectList drawQueue = new ObjectList(4, 0);

	/** The options of a file load that AppHelpers.requestFile passes when none are given. */
	public final FileLoadOptions fileLoadOptions = new FileLoadOptions();

	/** The device the app runs on (MultiplayerSetupScreen). */
	public final DeviceProfile device = new DeviceProfile();

	/** The overlay that NetworkComponentsProvider reads before it shows its status message; nothing sets it. */
	public Overlay overlay;

	public void loadAtlasImage(final ImageCallback callback, final ImageSource source, final ImageOptions options, final TagInfo atlas, final boolean mipmap) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void loadFile(final PooledCallback callback, final ImageSource source, final FileLoadOptions options) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	public void loadImageFile(final ImageCallback callback, final FileNode file, final ImageOptions options) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/** An image load from a source with no options (AppHelpers.requestImage), as its neighbours: the platform does it. */
	public void loadImage(final ImageCallback callback, final ImageSource source) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/** A file load from a file node (AppHelpers.requestFile's file form), as loadFile from a source. */
	public void loadFile(final PooledCallback callback, final FileNode file, final FileLoadOptions options) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/** Whether the platform runs: LibGdxPlatform answers once it renders. */
	public boolean isReady() {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/** The same as isReady, as the root menu asks it before it adds the desktop's Quit entry. */
	public boolean isActive() {
		return isReady();
	}

	/**
	 * What the platform has room for, one flag under the names that its readers ask by: larger
	 * caches (the clan, game and mark caches grow 8 or 16 times) and released parts kept for reuse
	 * rather than dropped.
	 */
	public static final class Capacity {
		public final boolean high;

		public Capacity(final boolean high) {
			this.high = high;
		}

		public boolean isHighCapacity() {
			return high;
		}

		/** A handheld's low capacity, as the vote screen asks it (VoteScreen builds no vote button then until the display is ready). */
		public boolean isLimited() {
			return !high;
		}

		public boolean isExtended() {
			return high;
		}

		public boolean useLargeCache() {
			return high;
		}

		public boolean keepsOverlay() {
			return high;
		}

		public boolean isEnabled() {
			return high;
		}
	}

	/**
	 * The platform's capacity: high on every platform but a handheld one, as create() gives a
	 * handheld a vertex budget of 64 * 12 and the others 1024 * 12.
	 */
	public final Capacity getConfig() {
		final DeviceInfo info = getPlatformInfo();
		return new Capacity((info != null ? (PlatformType) info.value : PlatformType.UNKNOWN) != PlatformType.HANDHELD);
	}

	/** The same as getConfig, under the name that a surface holder asks whether to keep its overlay by. */
	public final Capacity settings() {
		return getConfig();
	}

	/** The registered types of one kind, as describeMachine lists them. */
	public static final class TypeList {
		public final ObjectList types = new ObjectList(8, 0);
	}

	/** The types registered in typeRegistry (addEvent) whose TextNode has the given kind. */
	public final TypeList getTypesOfKind(final byte kind) {
		final TypeList list = new TypeList();
		synchronized (typeLock) {
			final ObjectList keys = this.typeRegistry.order;
			for (int i = 0; i < keys.size; i++) {
				final Object key = keys.get(i);
				if (key instanceof TextNode && ((TextNode) key).kind == kind) {
					list.types.add(key);
				}
			}
		}
		return list;
	}

	/** The input types that are registered (TextNode kind 6: touch, mouse, keyboard). */
	public final TypeList getSensors() {
		return getTypesOfKind((byte) 6);
	}

	/** The plugin types that are registered (TextNode kind 5: vibrate, pack ZIP...). */
	public final TypeList getPlugins() {
		return getTypesOfKind((byte) 5);
	}

	/** The platform's object registry, under the name that describeMachine reads it by. */
	public final PlatformBase getRegistry() {
		return this;
	}

	/** The displays that the platform found; none until a subclass lists them. */
	public ObjectList getDisplays() {
		return new ObjectList(0, 0);
	}

	/**
	 * Every registered object of the given class, in an array of that class: the entries of each
	 * registered type, then the displays.
	 */
	public final Object[] findAll(final Class type) {
		final ObjectList found = new ObjectList(8, 0);
		synchronized (typeLock) {
			final KeyedSortedCollection registry = this.typeRegistry;
			for (int i = 0; i < registry.order.size; i++) {
				final ObjectList entries = (ObjectList) registry.valueAt(i);
				for (int j = 0; entries != null && j < entries.size; j++) {
					if (type.isInstance(entries.get(j))) {
						found.add(entries.get(j));
					}
				}
			}
		}
		final ObjectList displays = getDisplays();
		for (int i = 0; i < displays.size; i++) {
			if (type.isInstance(displays.get(i))) {
				found.add(displays.get(i));
			}
		}
		final Object[] result = (Object[]) java.lang.reflect.Array.newInstance(type, found.size);
		for (int i = 0; i < found.size; i++) {
			result[i] = found.get(i);
		}
		return result;
	}

	/** The audio output that sounds play on: the chosen speaker (setShaderListener), else the system's. */
	public TextValue2 getAudioOut() {
		return this.listener != null ? this.listener : new TextValue2("System Default");
	}

	/** The audio input that recording uses: libGDX records from the system's default device. */
	public TextValue2 getAudioIn() {
		return new TextValue2("System Default");
	}
}
