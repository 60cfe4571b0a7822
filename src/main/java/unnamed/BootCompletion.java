package unnamed;

/**
 * Last step of the boot state: once every boot request has finished it opens the state that
 * follows the boot, and a failure is handed to the boot state, whose next tick rethrows it.
 */
public final class BootCompletion extends LoadScreen {
    public final BootState status;
    /**
     * Holds the GUI skin once its task has finished.
     */
    public final DefaultSettings2 resultHolder;
    public final ValueHolder3 localeHolder;
    public final ValueHolder3 versionHolder;
    public final FileNode versionFile;
    /**
     * Time at which loading began.
     */
    public final long startTime;
    /**
     * The app's name that error reports carry, as the build info names it (the version comes from
     * the same build info).
     */
    public final String appName;

    public BootCompletion(BootState status, DefaultSettings2 resultHolder, ValueHolder3 localeHolder, ValueHolder3 versionHolder, FileNode versionFile, long startTime) {
        this.status = status;
        this.resultHolder = resultHolder;
        this.localeHolder = localeHolder;
        this.versionHolder = versionHolder;
        this.versionFile = versionFile;
        this.startTime = startTime;
        this.appName = GameContext.platform().buildInfo.appName;
    }

    @Override
    public final void finish() {
        AppHelpers.logInfo("Boot Loader: completed in " + (GameContext.get().currentTime() - this.startTime) + " milliseconds.");
        // error reports carry the app's name and the build's version (TaskCallbackImpl kind 13's set-up)
        AppUtils.setupReporting(Callback4.DEFAULT, this.appName, null, GameContext.platform().buildInfo.buildNumber.toDotString());
        // The GUI skin that the boot loaded is the theme from now on (what BootListener.onBoot is
        // handed in TaskCallbackImpl kind 13); the main menu below is built with it.
        if (this.resultHolder.value != null) {
            AppContext.theme = (ThemeFactory) this.resultHolder.value;
            AppContext.shareTheme();
        }
        // the background load of the play and editor assets (DispatchTask action 0), with the fonts of both skins
        JsonWriter2.DEFAULT.startLoad(AppContext.theme, GdxUtils.cacheHolder);
        // Without a state handed on by the launcher, the boot opens the main menu (GUIDE: BootState ->
        // MainMenuState); it is built only now, as its menu nodes and skin need the running platform.
        this.status.pushState(this.status.nextState != null ? this.status.nextState : new MainMenuState());
    }

    @Override
    public final void fail(Exception reason) {
        AppHelpers.logFailure("Error initializing boot-up.", reason);
        this.status.error = reason;
    }
}
