/*
 * Runs when secondary loading ends. It installs the five loaded services into the client session,
 * applies the user settings to display, text input and window handling, and sets the window title.
 * It resumes the platform only when all four optional assets are present, and finally pushes a
 * BootState that leads to the state held by host. The holders must already hold their values when
 * finish runs.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

public final class SecondaryInitializer extends LoadScreen {
    public final TaskCallbackImpl host;
    public final ValueHolder3 contextA;
    public final ValueHolder3 contextB;
    public final ValueHolder3 contextC;
    public final ValueHolder3 contextD;
    public final ValueHolder3 contextE;
    public final boolean secondaryFlag;
    public final ValueHolder3 contextF;
    public final ValueHolder3 contextG;
    public final ValueHolder3 contextH;
    public final ValueHolder3 contextI;

    @Override
    public final void finish() {
        AppHelpers.logNotice("SUI: Secondary Initialized!");
        NetworkComponentsProvider slt = ClientState.session;
        // Each holder value is cast to its expected type, and a wrong type throws
        // ClassCastException. One mapping store fills both networkService and mappings, and one
        // statistics object fills both executorProvider and statistics.
        GameSettings settings = (GameSettings) contextA.value;
        LookupService lookups = (LookupService) contextB.value;
        PlayMappingStore mapping = (PlayMappingStore) contextC.value;
        StatisticsBase statistics = (StatisticsBase) contextD.value;
        ServiceRegistry images = (ServiceRegistry) contextE.value;
        slt.screenFactory = settings;
        slt.ioProvider = lookups;
        slt.networkService = mapping;
        slt.executorProvider = statistics;
        slt.statistics = statistics;
        slt.iconProvider = images;
        slt.mappings = mapping;
        AppLocale.setCurrent(settings.language);
        AppContext.tooltipDelay = settings.tooltipDelay;

        if (settings.scalingEnabled) {
            // The display scale is the inverse of the percent: 125 gives 0.8 and 50 gives 2.0.
            AppContext.getDisplay().displayMode = new FloatValue(100.0f / settings.scalingPercent);
        }

        GdxUtils.initialized = settings.keyboardOnscreen;
        GdxUtils.debugEnabled = settings.keyboardOnscreenSystem;
        DrawableFactory.bidiInput = settings.bidiInput;
        GameUtils.bidiInputCursor = settings.bidiInputCursor;
        TextValue2 tv = settings.speakerPrime;
        GameContext.getPlatform().setShaderListener(tv);
        // Automatic fullscreen takes precedence, so a remembered window size is considered only
        // when it is off.
        if (settings.fullscreenAuto) {
            DispatchTask loadTask = new DispatchTask(settings, (byte) 6);
            GameContext.getPlatform().saveData(loadTask);
        } else {
            if (settings.windowRemember) {
                // Fails fast when the scale notifier is missing or not a viewport
                ((ScaledViewport) AppContext.getDisplay()).getClass();
                if (Gdx.graphics.supportsDisplayModeChange()) {
                    int width = settings.windowedW;
                    int height = settings.windowedH;
                    // A saved size is restored only when both sides are positive and the platform
                    // supports display mode changes.
                    if (width > 0 && height > 0) {
                        WindowSize t = new WindowSize(settings, width, height);
                        GameContext.getPlatform().saveData(t);
                    }
                }
            }
        }

        // The block runs only while trainingSetup is null, so the listener is registered on the
        // display at most once. Without a display or display mode change support, trainingSetup
        // stays null.
        if (settings.trainingSetup == null) {
            settings.setupOptions = AppContext.getDisplay();
            if (settings.setupOptions != null) {
                if (Gdx.graphics.supportsDisplayModeChange()) {
                    settings.trainingSetup = new TrainingSetup(settings);
                    settings.setupOptions.listeners.add(settings.trainingSetup);
                } else {
                    settings.trainingSetup = null;
                }
            } else {
                settings.trainingSetup = null;
            }
        }

        String title = GameContext.getPlatform().buildInfo.appName;
        GameContext.getPlatform().setTitle(title);
        if (secondaryFlag) {
            Object s0 = contextF.value;
            if (s0 != null) {
                Object s1 = contextG.value;
                if (s1 != null) {
                    Object s2 = contextH.value;
                    if (s2 != null) {
                        Object s3 = contextI.value;
                        if (s3 != null) {
                            LoadedAsset asset0 = (LoadedAsset) s0;
                            LoadedAsset asset1 = (LoadedAsset) s1;
                            LoadedAsset asset2 = (LoadedAsset) s2;
                            LoadedAsset asset3 = (LoadedAsset) s3;
                            ((LibGdxPlatform) GameContext.getPlatform()).resume();
                        }
                    }
                }
            }
        }

        AppHelpers.logNotice("SUI: Continuing to Next State...");
        // host must carry a NavigationController as owner and a StateBase as payload. getClass()
        // is a null check on the controller before the boot state is built.
        NavigationController navController = (NavigationController) host.owner;
        StateBase nextState = (StateBase) host.payload;
        navController.getClass();
        BootState bootState = new BootState(DisposableCache.get(Constants4.DEFAULT_FORMATTER), nextState);
        // visibleAfter is set to the largest long value.
        bootState.visibleAfter = Long.MAX_VALUE;
        navController.pushScreen(bootState);
    }

    public SecondaryInitializer(TaskCallbackImpl host, ValueHolder3 contextA, ValueHolder3 contextB, ValueHolder3 contextC, ValueHolder3 contextD, ValueHolder3 contextE, boolean flag, ValueHolder3 contextF, ValueHolder3 contextG, ValueHolder3 contextH, ValueHolder3 contextI) {
        this.host = host;
        this.contextA = contextA;
        this.contextB = contextB;
        this.contextC = contextC;
        this.contextD = contextD;
        this.contextE = contextE;
        this.secondaryFlag = flag;
        this.contextF = contextF;
        this.contextG = contextG;
        this.contextH = contextH;
        this.contextI = contextI;
    }
}
