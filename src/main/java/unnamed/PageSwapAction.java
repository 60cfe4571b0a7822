/*
 * A keyboard shortcut whose behaviour is picked by a fixed action code. The actions include GIF
 * screen recording, screenshots, toggling test insets and font hinting, swapping or cycling the
 * window size, requesting garbage collection, reloading locales and collecting texture regions.
 * execute dispatches on the code and always returns afterwards; codes 0 to 15, 19 and 21 do
 * nothing there, and unknown codes fall to the default. getShortcutText and getKeyName give custom
 * labels for some codes and otherwise defer to KeyShortcut.
 */
package unnamed;

public final class PageSwapAction extends KeyShortcut {
    /**
     * Selects the branch in execute, getShortcutText and getKeyName; set once in the constructor.
     */
    public final byte actionCode;

    public PageSwapAction(KeyCode k, boolean b1, boolean b2, boolean b3, String s, byte code) {
        super(k, b1, b2, b3, s);
        this.actionCode = code;
    }

    @Override
    public final void execute() {
        ScreenSize foundSize;
        switch (actionCode) {
            case 18: {
                ScreenRecordingListener listener = new ScreenRecordingListener((byte) 0);
                MouseInput inputDeviceHandler = AppContext.getMouseInput();
                // Without mouse input there is no position to centre the capture on, so recording
                // is skipped and execute returns.
                if (inputDeviceHandler != null) {
                    FileEntry fileEntry = GameContext.current().resolveFile(StorageRoot.STORE_HOME,
                            "rec/");
                    BuildInfo appInfo = GameContext.current().buildInfo;
                    ProductInfo product = GdxUtils.assetManager.info;
                    String appName;
                    // The app name comes from the asset manager's product info when present,
                    // otherwise from the build info, and is "app" when that name is null too.
                    if (product != null) {
                        appName = product.name;
                    } else {
                        appName = appInfo.appName;
                        if (appName == null) {
                            appName = "app";
                        }
                    }
                    // The name is built from the app name, the first build-number part, the
                    // current time in the given pattern, the 480x320 capture size and the value
                    // 4000 after _t, ending in .gif. For example, app "demo" with build part 3
                    // gives a name starting "ani_demo_v3_d".
                    FileNode recFileEntry = fileEntry.withPath("ani_" + appName +
                            "_v" + appInfo.buildNumber.parts[0] +
                            "_d" + DateTime.now().formatPattern("{yyyy}{MM}{dd}_n{hh}{mm}{ss}") +
                            "_c" + 480 + "x" + 320 +
                            "_t" + 4000 +
                            ".gif");
                    // The origin is the mouse position minus half the capture size, so mouse (500,
                    // 400) gives origin (260, 240).
                    // Storage access for the file is asked first; the capture starts once it is granted.
                    GameContext.current().denyAccess(recFileEntry.getType(),
                            new ReportingTask(AppContext.getDisplay(),
                                    inputDeviceHandler.mouseX - (480 / 2),
                                    inputDeviceHandler.mouseY - (320 / 2),
                                    recFileEntry,
                                    listener));
                }
                return;
            }

            case 17:
                // Hands off to the shared screenshot shortcut's own execute.
                KeyShortcut.SCREENSHOT_KEY.execute();
                return;

            case 16:
                // Any exception from saving or from the toast is logged here and not thrown out of
                // execute.
                try {
                    AppUtils.saveScreenshot();
                    NetworkComponentsProvider s = ClientState.session;
                    // The toast needs a connected session; without one the screenshot is still
                    // saved, just with no notice.
                    if (s != null && s.isConnected()) {
                        s.getNetworkState().showToast(LogSettings.logger.translateDefault("ScreenshotTaken[i18n]: Screenshot Taken"));
                    }
                } catch (Exception e) {
                    AppHelpers.logFailure("Error recording PNG.", e);
                }
                return;

            case 15:
            case 14:
            case 13:
            case 12:
            case 11:
            case 10:
            case 9:
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                // Codes 0 to 15 have no action, though codes 4, 10, 11, 13, 14 and 15 still get
                // custom labels below.
                return;

            case 19:
                // Codes 19 and 21 also return at once; code 21 only has labels.
                return;

            case 29:
                {
                    // Test context insets: turns the display's test insets on or off, as ctrl with
                    // the insets key does (KeyBindingHandler).
                    LibGdxPlatform platform = ((ScaledViewport) AppContext.getDisplay()).host;
                    // A non-null override doubles as the on state, so the toggle clears it when
                    // set and otherwise installs a new provider and logs it.
                    if (platform.overrideInsets != null) {
                        platform.overrideInsets = null;
                        UiFactory.log("Window Insets: disabled.");
                    } else {
                        platform.overrideInsets = new InsetsProvider((byte) 1);
                        UiFactory.log("Window Insets: enabled (" + platform.overrideInsets + ").");
                    }
                    return;
                }

            case 20:
                {
                    // Flips the global hinting flag; the log shows "default" when it ends up on
                    // and "OFF" when off.
                    AppHelpers.enabled = !AppHelpers.enabled;
                    AppHelpers.logInfo("Hinting Default: " + (AppHelpers.enabled ? "default" : "OFF"));
                    return;
                }

            case 21:
                return;

            case 22:
                try {
                    int h;
                    int w;
                    DisplayController windowApp = AppContext.getDisplay();
                    if (windowApp != null) {
                        // The viewport's base width and height are matched exactly against each
                        // known size, and the first match wins.
                        w = ((ScaledViewport) windowApp).baseWidth;
                        h = ((ScaledViewport) windowApp).baseHeight;
                        foundSize = null;
                        for (int i = 0; i < ScreenSize.VALUES.length; i++) {
                            if (w == ScreenSize.VALUES[i].width && h == ScreenSize.VALUES[i].height) {
                                foundSize = ScreenSize.VALUES[i];
                                break;
                            }
                        }
                    } else {
                        foundSize = null;
                    }
                    ScreenSize newSize;
                    // When no size matched, the window starts at 520x820. Otherwise 520x820 swaps
                    // to 800x480, and any other known size goes back to 520x820.
                    if (foundSize == null) {
                        newSize = ScreenSize.SIZE_520x820 /* default value */;
                    } else {
                        newSize = foundSize.equals(ScreenSize.SIZE_520x820)
                                ? ScreenSize.SIZE_800X480
                                : ScreenSize.SIZE_520x820;
                    }
                    windowApp.enterWindowed(newSize.width, newSize.height, -1, -1);
                    AppHelpers.logInfo("Window swap: " + newSize);

                } catch (Exception e) {
                    // Failures are logged so they do not escape the key handler.
                    AppHelpers.logFailure("Error swapping window size.", e);
                }
                return;

            case 23:
                try {
                    int w;
                    int h;
                    DisplayController windowApp = AppContext.getDisplay();
                    w = ((ScaledViewport) windowApp).baseWidth;
                    h = ((ScaledViewport) windowApp).baseHeight;
                    foundSize = null;
                    for (int i = 0; i < ScreenSize.VALUES.length; i++) {
                        if (w == ScreenSize.VALUES[i].width && h == ScreenSize.VALUES[i].height) {
                            foundSize = ScreenSize.VALUES[i];
                            break;
                        }
                    }
                    ScreenSize newSize;
                    if (foundSize == null) {
                        // A size that is not in the list starts the cycle at the first known size.
                        newSize = ScreenSize.VALUES[0] /* default value */;
                    } else {
                        ScreenSize[] values = ScreenSize.VALUES;
                        // Known sizes move to the next entry and wrap around: with 4 sizes, the
                        // size at ordinal 3 gives (3 + 1) % 4 = 0, that is VALUES[0].
                        newSize = values[(foundSize.ordinal() + 1) % values.length];
                    }
                    windowApp.enterWindowed(newSize.width, newSize.height, -1, -1);
                    AppHelpers.logInfo("Window size: " + newSize);
                    // Besides the log line, the new size's label is shown on the status bar.
                    AppHelpers.statusBar.showMessage(GdxUtils.formatText("ResizedX[i18n]: Resized: {0}", newSize.getSizeLabel()));
                } catch (Exception e) {
                    AppHelpers.logFailure("Error changing window size.", e);
                }
                return;

            case 25:
                AppHelpers.logInfo("CrashReport.pop() called.");
                // The log line is written before maintenance task 1 is handed to
                // AppUtils.submitTask.
                AppUtils.submitTask(new MaintenanceTask((byte) 1));
                return;

            case 24:
                // System.gc is only a request to the JVM, so the log line does not mean memory was
                // freed.
                System.gc();
                AppHelpers.logInfo("System.gc(): executed!");
                return;

            case 26:
                // Reloads every locale, with errors going to the logging callback.
                Localizer.loadAllLocales(new ErrorLoggingCallback());
                return;

            case 27:
                AppHelpers.logWarning("Missing glyph detector not installed.");
                return;

            case 28: {
                // The texture instance list is read directly below, so this must run on the render
                // thread, which checkRenderThread checks.
                GdxUtils.checkRenderThread();

                // Makes one region per texture, each covering the whole texture from (0, 0) to its
                // width and height; the array is sized from the list's size at this moment.
                RefCountedBitmap[] regions = new RefCountedBitmap[GlTexture.instances.size];
                for (int j = 0; j < GlTexture.instances.size; j++) {
                    final GlTexture texture = (GlTexture) GlTexture.instances.get(j);
                    regions[j] = new RefCountedBitmap(texture, 0, 0, texture.width, texture.height);
                }

                // Single-element int arrays, all starting at 0, give the submitted task counters
                // it can change in place.
                final int[] totalbl = {0};
                final int[] totalbcr = {0};
                AppUtils.submitTask(new ResourceLoadTask(new int[]{0}, regions, totalbcr, totalbl));
            }

            // Code 28 falls through to here and returns.
            default:
                return;
        }
    }

    @Override
    public final String getShortcutText() {
        // Fixed shortcut text exists for codes 10, 14, 15, 21 and 23; every other code uses the
        // inherited text.
        switch (actionCode) {
            case 10:
                return "ASDW/\u25C4\u25BA";
            case 15:
                return "SHIFT+ENTER";
            case 14:
                return "ENTER";
            case 23:
                return "ALT+F6+SHIFT";
            case 21:
                return "ASDW/\u25C4\u25BA + SHIFT";
            default:
                return super.getShortcutText();
        }
    }

    @Override
    public final String getKeyName() {
        switch (actionCode) {
            case 4:
                // Key names join markup key tags with + inside a combination and / between
                // alternatives. Code 4 shows CTRL+Z+SHIFT or CTRL+Y.
                return MarkupText.dictionary.toKeyTag(KeyCode.CONTROL_LEFT, false) +
                        "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.Z, false) +
                        "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false) +
                        "/" +
                        MarkupText.dictionary.toKeyTag(KeyCode.CONTROL_LEFT, false) +
                        "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.Y, false);
            case 10:
                // The letter keys go through remapKey, so the shown letters follow any remapping,
                // while the arrow keys are shown as they are.
                return MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.A), false) +
                        MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.S), false) +
                        MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.D), false) +
                        MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.W), false) +
                        "/" +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_LEFT, false) +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_RIGHT, false) +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_UP, false) +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_DOWN, false);
            case 11:
                return MarkupText.dictionary.toKeyTag(KeyCode.K, false) + "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false);
            case 13:
                return MarkupText.dictionary.toKeyTag(KeyCode.L, false) + "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false);
            case 15:
                return MarkupText.dictionary.toKeyTag(KeyCode.ENTER, false) + "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false);
            case 14:
                return MarkupText.dictionary.toKeyTag(KeyCode.ENTER, false);
            case 21:
                return MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.A), false) +
                        MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.S), false) +
                        MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.D), false) +
                        MarkupText.dictionary.toKeyTag(AppHelpers.remapKey(KeyCode.W), false) +
                        "/" +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_LEFT, false) +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_RIGHT, false) +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_UP, false) +
                        MarkupText.dictionary.toKeyTag(KeyCode.ARROW_DOWN, false) +
                        "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false);
            case 23:
                return MarkupText.dictionary.toKeyTag(KeyCode.ALT_LEFT, false) +
                        "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.F6, false) +
                        "+" +
                        MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false);
            default:
                return super.getKeyName();
        }
    }
}
