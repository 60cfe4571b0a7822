/*
 * Works out a virtual drawing size for the window and renders each frame at that size.
 * getWidthHint and getHeightHint derive the size from baseWidth and baseHeight, the displayMode
 * factor, the screen scale and, when one is set, the fullscreen mode. renderFrame caps both values
 * at 4096. When they or the base size change, it recomputes scaleX and scaleY and rebuilds the
 * offscreen canvas, texture and framebuffer in GameUtils.imageCache. Each frame it then advances
 * time, lets the window prepare and render, stretches the offscreen texture onto the window when
 * the sizes differ, releases queued bitmaps, and logs texture, shader and state-stack counts for
 * that frame.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

public final class ScaledViewport extends DisplayController
{
    /**
     * These four hold the virtual and base sizes that the scales and buffers were last built for,
     * so renderFrame rebuilds only when one changes. They start at 0, so the first frame with a
     * positive base size always rebuilds.
     */
    public int lastWidth;
    public int lastHeight;
    private int lastBaseWidth;
    private int lastBaseHeight;
    /**
     * Each scale is the virtual-to-base ratio multiplied by the back-buffer-to-window ratio on
     * that axis. Both are recomputed only on a rebuild.
     */
    public float scaleX;
    public float scaleY;
    /**
     * This is the size the hints start from when windowed. While either value is 0 or less,
     * renderFrame draws nothing.
     */
    public int baseWidth;
    public int baseHeight;
    /** The scroll offset of the window content; a resize puts it back to 0, 0. */
    public int scrollX;
    public int scrollY;
    public final LibGdxPlatform host;
    public final DisplayInfo sizer;
    /**
     * When set, both hints come from its display mode instead of the base size. renderFrame clears
     * it as soon as the app is no longer fullscreen.
     */
    public ResolutionOption fullscreenMode;
    /**
     * The window's graphics: fullscreen (as on a handheld, where the app always fills the screen)
     * makes the map's selection touch-style (CallbackAdapter).
     */
    public final Graphics display = Gdx.graphics;
    /**
     * The screen that the window shows on and its monitor, under the names the text style (the
     * screen's dpi) and the graphic configuration report read them by.
     */
    public final DisplayInfo screen;
    public final Graphics.Monitor monitor;
    
    /**
     * sizer and screen hold the same object, and monitor is read from it once here. The viewport
     * starts windowed, so the hints follow the base size.
     */
    public ScaledViewport(final LibGdxPlatform application, final DisplayInfo sizer, final ModeDispatcher2 modeDispatcher) {
        super(modeDispatcher);
        this.host = application;
        this.sizer = sizer;
        this.screen = sizer;
        this.monitor = sizer.monitor;
        this.fullscreenMode = null;
    }
    
    /**
     * Fullscreen gives the mode height multiplied by displayMode's value, or the plain mode height
     * when there is no displayMode. Windowed starts from the base size, applies the density clamp
     * and the landscape or portrait minimum, and then applies any factor above 1. It must stay in
     * step with getWidthHint, because renderFrame pairs their results.
     */
    @Override
    public final int getHeightHint() {
        final ResolutionOption fullscreenMode = this.fullscreenMode;
        final FloatValue displayMode = this.displayMode;
        final DisplayInfo sizer = this.sizer;
        if (fullscreenMode != null) {
            final Graphics.DisplayMode mode = fullscreenMode.mode;
            if (displayMode != null) {
                final int width = mode.width;
                final int height = mode.height;
                DisplayInfo.scaleToBackBuffer(1);
                final int[] scratch = MathUtil.scratch;
                sizer.getScale();
                return MathUtil.roundToInt(displayMode.value * height);
            }
            return mode.height;
        }
        else {
            int n;
            int n2;
            // A factor below 1 shrinks the base size before the minimums, so the minimums can
            // raise it again. Example: 0.5 on 1280x720 gives 640x360, which in landscape ends as
            // 853x480.
            if (displayMode != null && displayMode.value < 1.0f) {
                n = MathUtil.roundToInt(displayMode.value * this.baseWidth);
                n2 = MathUtil.roundToInt(this.displayMode.value * this.baseHeight);
            }
            else {
                n = this.baseWidth;
                n2 = this.baseHeight;
            }
            // Without an owner, both the density clamp and the minimums are skipped, and the base
            // size, possibly scaled, is used as it is.
            if (this.owner != null) {
                final float scale = sizer.getScale();
                if (n > 0 && n2 > 0 && scale > 0.0f) {
                    // When the screen scale exceeds the clamp, both sides shrink by clamp/scale.
                    // For example, if the clamp returned 1.5 for a scale of 2, 1280x720 would
                    // become 960x540.
                    final float clampDensityMax = ModeDispatcher2.clampDensityMax(scale);
                    int roundToInt;
                    int roundToInt2;
                    if (scale > clampDensityMax) {
                        roundToInt = MathUtil.roundToInt(clampDensityMax * n / scale);
                        roundToInt2 = MathUtil.roundToInt(clampDensityMax * n2 / scale);
                    }
                    else {
                        roundToInt = n;
                        roundToInt2 = n2;
                    }
                    // landscape keeps at least 800x480, portrait at least 520x820
                    if (n > n2) {
                        if (roundToInt < 800) {
                            // The height follows a width raised to 800 in proportion to the
                            // unclamped size, using integer division. For 1280x720 this is
                            // 720*800/1280 = 450, which is under 480 and so becomes 480.
                            roundToInt2 = n2 * 800 / n;
                        }
                        if (roundToInt2 >= 480) {
                            n2 = roundToInt2;
                        }
                        else {
                            final int fallbackWidth = n * 480 / n2;
                            n2 = 480;
                        }
                    }
                    else {
                        if (roundToInt < 520) {
                            roundToInt2 = n2 * 520 / n;
                        }
                        if (roundToInt2 >= 820) {
                            n2 = roundToInt2;
                        }
                        else {
                            final int fallbackWidth = n * 820 / n2;
                            n2 = 820;
                        }
                    }
                }
            }
            // A factor above 1 is applied last and the result is truncated; 540 at 1.5 gives 810.
            if (this.displayMode != null && this.displayMode.value > 1.0f) {
                return (int)(n2 * this.displayMode.value);
            }
            return n2;
        }
    }
    
    /**
     * Mirrors getHeightHint step for step for the width. Changing one method without the other
     * breaks the aspect that the two keep between them.
     */
    @Override
    public final int getWidthHint() {
        final ResolutionOption fullscreenMode = this.fullscreenMode;
        final FloatValue displayMode = this.displayMode;
        final DisplayInfo sizer = this.sizer;
        if (fullscreenMode != null) {
            final Graphics.DisplayMode mode = fullscreenMode.mode;
            if (displayMode != null) {
                final int width = mode.width;
                DisplayInfo.scaleToBackBuffer(1);
                final int[] scratch = MathUtil.scratch;
                sizer.getScale();
                return MathUtil.roundToInt(displayMode.value * width);
            }
            return mode.width;
        }
        else {
            int n;
            int n2;
            if (displayMode != null && displayMode.value < 1.0f) {
                n = MathUtil.roundToInt(displayMode.value * this.baseWidth);
                n2 = MathUtil.roundToInt(this.displayMode.value * this.baseHeight);
            }
            else {
                n = this.baseWidth;
                n2 = this.baseHeight;
            }
            if (this.owner != null) {
                final float scale = sizer.getScale();
                if (n > 0 && n2 > 0 && scale > 0.0f) {
                    final float clampDensityMax = ModeDispatcher2.clampDensityMax(scale);
                    int roundToInt;
                    int roundToInt2;
                    if (scale > clampDensityMax) {
                        roundToInt = MathUtil.roundToInt(clampDensityMax * n / scale);
                        roundToInt2 = MathUtil.roundToInt(clampDensityMax * n2 / scale);
                    }
                    else {
                        roundToInt = n;
                        roundToInt2 = n2;
                    }
                    // landscape keeps at least 800x480, portrait at least 520x820
                    if (n > n2) {
                        // A width under 800 is raised to 800 and the height follows. If that
                        // height still falls under 480, the width is recomputed from the base size
                        // so that the height can be 480. Example: 2000x1000 shrunk to 500x250
                        // gives a height of 400, so the width becomes 2000*480/1000 = 960, for
                        // 960x480.
                        if (roundToInt < 800) {
                            roundToInt2 = n2 * 800 / n;
                            roundToInt = 800;
                        }
                        if (roundToInt2 < 480) {
                            n = n * 480 / n2;
                        }
                        else {
                            n = roundToInt;
                        }
                    }
                    else {
                        // Example: 600x1000 shrunk to 300x500 is raised to a width of 520 and a
                        // height of 1000*520/600 = 866. That meets 820, so the result is 520x866.
                        if (roundToInt < 520) {
                            roundToInt2 = n2 * 520 / n;
                            roundToInt = 520;
                        }
                        if (roundToInt2 < 820) {
                            n = n * 820 / n2;
                        }
                        else {
                            n = roundToInt;
                        }
                    }
                }
            }
            // The factor above 1 is applied after the minimums and truncated; 960 at 1.5 gives
            // 1440.
            if (this.displayMode != null && this.displayMode.value > 1.0f) {
                return (int)(n * this.displayMode.value);
            }
            return n;
        }
    }
    
    /**
     * n is stored on the canvas as it is, and also multiplied by 1000 and truncated into lastTick,
     * so 2.5 becomes 2500. Nothing is drawn until GameUtils.imageCache exists and both base sides
     * are positive.
     */
    public final void renderFrame(final double n) {
        this.lastEvent = this.host.getInputState().stage;
        if (GameUtils.imageCache != null) {
            if (this.baseWidth > 0 && this.baseHeight > 0) {
                // Dropping the mode once the app has left fullscreen sends both hints back to the
                // windowed calculation in this same frame.
                if (this.fullscreenMode != null && !Gdx.graphics.isFullscreen()) {
                    this.fullscreenMode = null;
                }
                int widthHint = this.getWidthHint();
                final int[] scratch = MathUtil.scratch;
                // Each hint is capped on its own, so an oversized size can change shape; 6000x3000
                // becomes 4096x3000.
                if (widthHint > 4096) {
                    widthHint = 4096;
                }
                int heightHint;
                if ((heightHint = this.getHeightHint()) > 4096) {
                    heightHint = 4096;
                }
                // The scales and offscreen buffers are rebuilt only when the virtual size or the
                // base size changes, not on every frame.
                if (widthHint != this.lastWidth || heightHint != this.lastHeight || this.baseWidth != this.lastBaseWidth || this.baseHeight != this.lastBaseHeight) {
                    this.lastWidth = widthHint;
                    this.lastHeight = heightHint;
                    this.lastBaseWidth = this.baseWidth;
                    this.lastBaseHeight = this.baseHeight;
                    // Each back-buffer or window size of 1 or less counts as 1, which avoids
                    // dividing by zero. Example: virtual width 960, base width 1280, back buffer
                    // 2560 and window 1280 give 0.75 * 2560 / 1280 = 1.5.
                    final float n2 = widthHint / (float)this.baseWidth;
                    float t;
                    if ((t = (float)Gdx.graphics.getBackBufferWidth()) <= 1) {
                        t = 1;
                    }
                    float n3 = n2 * t;
                    if ((t = (float)Gdx.graphics.getWidth()) <= 1) {
                        t = 1;
                    }
                    this.scaleX = n3 / t;
                    final float n4 = heightHint / (float)this.baseHeight;
                    if ((t = (float)Gdx.graphics.getBackBufferHeight()) <= 1) {
                        t = 1;
                    }
                    final float n5 = n4 * t;
                    if ((t = (float)Gdx.graphics.getHeight()) <= 1) {
                        t = 1;
                    }
                    this.scaleY = n5 / t;
                    final NestedScreen imageCache = GameUtils.imageCache;
                    final int baseWidth = this.baseWidth;
                    final int baseHeight = this.baseHeight;
                    // An existing offscreen child is dropped when any of its four sizes no longer
                    // matches, which lets the next check build a fresh one.
                    if (imageCache.activeChild != null && (imageCache.viewportWidth != widthHint || imageCache.viewportHeight != heightHint || imageCache.activeChild.viewportWidth != baseWidth || imageCache.activeChild.viewportHeight != baseHeight)) {
                        imageCache.disposeChild();
                        AppHelpers.logNotice("Context Scaling: disposed!");
                    }
                    // The offscreen path exists only when the virtual and base sizes differ. The
                    // canvas takes the base size, the smooth texture takes the virtual size, and
                    // the framebuffer is built on that texture. When the sizes are equal, no child
                    // is made and the later stretch step is skipped.
                    if (imageCache.activeChild == null && (widthHint != baseWidth || heightHint != baseHeight)) {
                        imageCache.resetState();
                        (imageCache.activeChild = new GlCanvas2D(null)).resize(baseWidth, baseHeight, true);
                        imageCache.childHandle = new GlTexture(widthHint, heightHint, null, false, FilterMode.SMOOTH, true);
                        imageCache.framebuffer = new GlFramebuffer(imageCache.childHandle.handle);
                        AppHelpers.logNotice(UiUtils.newStringBuilder(widthHint, heightHint, "Context Scaling: artificially scaled to ", "x", " from screen/window size ").append(baseWidth).append("x").append(baseHeight).append(".").toString());
                    }
                    // The window is told the virtual size, not the base size, and only when a
                    // rebuild happens.
                    imageCache.resize(widthHint, heightHint, true);
                    if (this.window != null) {
                        this.window.onResize(widthHint, heightHint);
                    }
                    AppHelpers.logNotice("Display CONTEXT resized to " + widthHint + "x" + heightHint + ".");
                }
                final NestedScreen imageCache2 = GameUtils.imageCache;
                // The time is set and advanced before the window draws, so prepare and render see
                // this frame's values.
                imageCache2.speed = n;
                imageCache2.lastTick = (long)(n * 1000.0);
                imageCache2.advanceTime();
                // prepare runs before beginFrame, and render runs between beginFrame and endFrame.
                // Without a window, the frame still flushes and releases bitmaps.
                if (this.window != null) {
                    this.window.prepare(imageCache2);
                    imageCache2.beginFrame();
                    this.window.render(imageCache2);
                    imageCache2.endFrame();
                }
                final NestedScreen imageCache5 = imageCache2;
                final ObjectArrayList pendingRemovals = imageCache5.pendingRemovals;
                if (imageCache5.paused) {
                    imageCache5.paused = false;
                }
                imageCache5.flushState();
                // The texture filled this frame is drawn across the child canvas's whole -1 to 1
                // range, sampling from 0,0 to the virtual viewport size. Because that canvas has
                // the base size, the image is stretched to the window. The child is then flushed.
                if (imageCache5.activeChild != null) {
                    imageCache5.activeChild.drawQuad(imageCache5.childHandle, -1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 0.0f, 0.0f, imageCache5.viewportWidth, imageCache5.viewportHeight, -1, -1, -1, -1);
                    imageCache5.activeChild.flushState();
                }
                // Bitmaps queued in pendingAdds join pendingRemovals, and all of them are released
                // from the end only after both flushes, so every queued bitmap is released each
                // frame.
                while (imageCache5.pendingAdds.size > 0) {
                    pendingRemovals.add((RefCountedBitmap)imageCache5.pendingAdds.removeAt(imageCache5.pendingAdds.size - 1));
                }
                while (pendingRemovals.size > 0) {
                    ((RefCountedBitmap)pendingRemovals.removeAt(pendingRemovals.size - 1)).release(false);
                }
                // Both counters are reset to 0 every frame, so the checks measure a single frame.
                // 256 or more texture binds, or 24 or more program switches, are logged at T_ERR
                // together with the count.
                final int bindCount = GlCanvas2D.bindCount;
                if (bindCount >= 256) {
                    final Integer value = bindCount;
                    final Logger2 currentLogger = AppHelpers.currentLogger();
                    final LogLevel logLevel = LogLevel.T_ERR;
                    final String s = "Texture Switch Count High: {0}";
                    final Object[] array = { value };
                    currentLogger.getClass();
                    currentLogger.logValue(logLevel, s, array);
                }
                GlCanvas2D.bindCount = 0;
                final int programUseCount = GlCanvas2D.programUseCount;
                if (programUseCount >= 24) {
                    final Integer value2 = programUseCount;
                    final Logger2 currentLogger2 = AppHelpers.currentLogger();
                    final LogLevel logLevel2 = LogLevel.T_ERR;
                    final String s2 = "Shader Switch Count High: {0}";
                    final Object[] array2 = { value2 };
                    currentLogger2.getClass();
                    currentLogger2.logValue(logLevel2, s2, array2);
                }
                GlCanvas2D.programUseCount = 0;
                final GlCanvas2D imageCache6 = GameUtils.imageCache;
                // Any state stack still 4 or more deep after the frame means pushes were left
                // unpopped. The warning repeats on every frame where this is true.
                if (imageCache6.colorStack.size >= 4 || imageCache6.paintStack.size >= 4 || imageCache6.scaleStack.size >= 4 || imageCache6.colorMaskRedStack.size >= 4 || imageCache6.colorMaskGreenStack.size >= 4 || imageCache6.colorMaskBlueStack.size >= 4 || imageCache6.colorMaskAlphaStack.size >= 4 || imageCache6.transformDepth >= 4 || imageCache6.blendModeStack.size >= 4 || imageCache6.shaderTypeStack.size >= 4 || imageCache6.stateDepth >= 4) {
                    AppHelpers.logWarning("Programming Error: some popMove(), popSize() etc. missing (will result in memory leak).");
                }
            }
        }
    }
}
