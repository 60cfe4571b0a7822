package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

/**
 * Controls the display: safe-area insets, fullscreen and window mode.
 *
 */
public abstract class DisplayController  {



	/** The owner. */
	public final ModeDispatcher2 owner;

	public final ObjectList listeners;

	public FloatValue displayMode = null;

	public Insets safeInsets = SafeArea.EMPTY;

	public int lastWidth = -1, lastHeight = -1;

	public boolean insetsDirty = false;

	public int windowWidth;

	public int windowHeight;

	public UiApplication window;

	/**
	 * The key state of the platform's keyboards (the zoom fling lets Shift stretch its bounds):
	 * every key up until the first frame, then the input state's key table, which renderFrame takes
	 * once the keyboards are registered.
	 */
	public ActionRecorder lastEvent = new ActionRecorder((byte) 26);




	public DisplayController (ModeDispatcher2 owner) {
		this.owner = owner;
		this.listeners = new ObjectList(4, 0);
	}






	/**
	 * Current height hint used to scale the insets.
	 */
	public abstract int getHeightHint ();

	public abstract int getWidthHint ();

	/** The context size and insets under the names that the graphic configuration report reads. */
	public final int getContextWidth () {
		return getWidthHint();
	}

	public final int getContextHeight () {
		return getHeightHint();
	}

	public final SafeArea getContextInsets () {
		return computeInsets();
	}






	/**
	 * Recomputes only when the size changes or an override is added or removed; otherwise it
	 * returns the cached insets.
	 */
	public final SafeArea computeInsets () {

		int newWidth = getWidthHint();
		int newHeight = getHeightHint();

		if (newWidth!=lastWidth || newHeight!=lastHeight || (((ScaledViewport) this).host.overrideInsets!=null)!=insetsDirty) {
			lastWidth = newWidth;
			lastHeight = newHeight;

			final ScaledViewport display = (ScaledViewport) this;
			final LibGdxPlatform platform = display.host;

			SafeArea properties = platform.overrideInsets;
			// Remembers whether an override was used so its appearance or removal triggers a
			// recompute.
			insetsDirty = (properties!=null);

			int vpsfInset_base = display.baseWidth;
			int vpsfInset_height = display.baseHeight;

			if (properties==null)
				properties = platform.insetsProvider;

			Insets newSafeInsets;

			// Insets are scaled from the base size to the new one, e.g. left 20 at base 1000 and
			// width 500 gives 10. A zero base would divide by zero, so it yields empty insets.
			if (vpsfInset_base!=0 && vpsfInset_height!=0) {
				int sl = properties.getLeft() *newWidth /vpsfInset_base;
				int sr = properties.getRight() *newWidth /vpsfInset_base;
				int st = properties.getTop() *newHeight /vpsfInset_height;
				int sb = properties.getBottom()*newHeight/vpsfInset_height;

				// Insets are usually 0 so avoid making allocation:
				newSafeInsets = (sl!=0 || sr!=0 || st!=0 || sb!=0)
						? new Insets(sl, sr, st, sb)
						: SafeArea.EMPTY;
			}
			else
				newSafeInsets = SafeArea.EMPTY;

			this.safeInsets = newSafeInsets;
		}

		return safeInsets;
	}




	/**
	 * Mobile platforms always count as high density; a desktop does with 300 dpi or more and a
	 * display mode wider or taller than 1136, the same test as the text style's.
	 */
	public final boolean isHighDensity () {
		DeviceInfo info = GameContext.getInstance().getSystemInfo();
		PlatformType platform = info != null ? (PlatformType) info.value : PlatformType.UNKNOWN;
		if (platform.category == PlatformType2.MOVABLE)
			return true;
		if (platform.category != PlatformType2.DESKTOP || Gdx.graphics.getPpiX() < 300.0f)
			return false;
		Graphics.DisplayMode mode;
		try {
			mode = Gdx.graphics.getDisplayMode();
		}
		catch (Exception e) {
			UiFactory.logError(e, "Error loading display mode.");
			return false;
		}
		return mode.width > 1136 || mode.height > 1136;
	}

	public final void enterFullscreen (Display display)  {

		try {
			if (!Gdx.graphics.supportsDisplayModeChange())
				throw new RatingException("Changing to full screen mode not supported.", null);

			// The windowed size is saved only when leaving windowed mode, so restoreWindow returns
			// to it.
			if (!Gdx.graphics.isFullscreen()) {
				final ScaledViewport current = (ScaledViewport) this;
				windowWidth = current.baseWidth;
				windowHeight = current.baseHeight;
			}

			final ScaledViewport controller = (ScaledViewport) this;

			final ResolutionOption m = (ResolutionOption) display;

			{
				final Graphics.DisplayMode gdxMode = ((ResolutionOption) display).mode;

				AppHelpers.logNotice("Fullscreen: entering " +gdxMode.width+ "x" +gdxMode.height+ ".");

				controller.fullscreenMode = m;

				// When the mode matches the first listed mode, the current desktop mode is used
				// instead.
				final boolean desktopSize = (gdxMode.width==((ResolutionOption) controller.sizer.getMode(0)).mode.width && gdxMode.height==((ResolutionOption) controller.sizer.getMode(0)).mode.height);

				if (desktopSize) {
					final Graphics.DisplayMode desktopMode = Gdx.graphics.getDisplayMode();
					Gdx.graphics.setFullscreenMode(desktopMode);
				} else
					Gdx.graphics.setFullscreenMode(m.mode);
			}
		}
		catch (Throwable ex) {
			// Every failure, checked or not, is rethrown unchanged without being declared.
			throw sneakyThrow(ex);
		}
	}




	/**
	 * Does nothing unless fullscreen; uses the size saved on entering fullscreen with no position.
	 */
	public final void restoreWindow () throws RatingException {

		if (Gdx.graphics.isFullscreen())
			enterWindowed(windowWidth, windowHeight, -1, -1);
	}




	public final void enterWindowed (int width, int height, int x, int y) throws RatingException {

		if (!Gdx.graphics.supportsDisplayModeChange())
			throw new RatingException("Changing to window mode not supported.", null);
		if (!Gdx.graphics.supportsDisplayModeChange() && (width!=windowWidth || height!=windowHeight))
			throw new RatingException("Changing the window size not supported.", null);

		AppHelpers.logNotice("Window Mode: entering " +width+ "x" +height+ " at (" +x+ ", " +y+").");

		((ScaledViewport) this).fullscreenMode = null;

		Gdx.graphics.setWindowedMode(width, height);
	}



	/** Rethrows the given exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
		throw (T) thrown;
	}



}
