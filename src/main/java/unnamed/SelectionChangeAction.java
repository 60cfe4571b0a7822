/*
 * Close listener for two select boxes, told apart by which constructor built it: settings before
 * box gives mode 0, box before settings gives mode 1. Mode 0 stores the box index as the language
 * limit percentage and reconfigures logging; mode 1 switches the app locale by the selected index.
 * Both end by refreshing the host view, except the two locales that instead submit a loading task.
 */
package unnamed;

public final class SelectionChangeAction implements CloseListener {

    public final ScreenBuilder host;
    public final GameSettings settings;
    public final SelectBox box;
    public final byte mode;

    public SelectionChangeAction(ScreenBuilder host, GameSettings settings, SelectBox box) {
        // Only the parameter order separates the two constructors, so swapping the arguments at a
        // call site changes the mode.
        this.mode = 0;
        this.host = host;
        this.settings = settings;
        this.box = box;
    }

    public SelectionChangeAction(ScreenBuilder host, SelectBox box, GameSettings settings) {
        this.mode = 1;
        this.host = host;
        this.box = box;
        this.settings = settings;
    }

    @Override
    public final void onClose() {
        GameSettings settings;
        SelectBox box;
        ScreenBuilder host;

        switch (this.mode) {
            case 0:
                settings = this.settings;
                box = this.box;
                host = this.host;
                // Saving and reconfiguring happen only when the index differs, but the view is
                // refreshed either way, e.g. limit 0 and index 2 stores 2, saves, and sets
                // LogSettings.level to 2 if the limit is enabled.
                if (box.selectedIndex != settings.languageLimitPercentage) {
                    settings.languageLimitPercentage = box.selectedIndex;
                    settings.save();

                    // Update logger with the new language limit
                    Localizer currentLogger = LogSettings.logger;
                    // The same localizer is passed back in, so only the level changes.
                    LogSettings.configure(currentLogger, settings);
                }

                host.view.refresh();
                break;
            default:
                settings = this.settings;
                box = this.box;
                host = this.host;
                switch (box.selectedIndex) {
                    case 1:
                        AppLocale.setCurrent(AppLocale.COLOMBIA);
                        host.view.refresh();
                        break;
                    case 2:
                        AppLocale.setCurrent(AppLocale.GEORGIA);
                        host.view.refresh();
                        break;
                    // Indices 3 and 4 submit a PendingAction of kind 25 with a loading message
                    // instead of refreshing the view directly.
                    case 3: {
                        AppLocale.setCurrent(AppLocale.NIGERIA);
                        StringBuilder builder = new StringBuilder();
                        ProgressMessage message = Formatter.buildMessage(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
                        PendingAction task = new PendingAction(this, message, (byte) 25);
                        ClientSession.current().submit(task, SizeLevel.STD);
                        break;
                    }
                    case 4: {
                        AppLocale.setCurrent(AppLocale.SAO_TOME);
                        StringBuilder builder = new StringBuilder();
                        ProgressMessage message = Formatter.buildMessage(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
                        PendingAction task = new PendingAction(this, message, (byte) 25);
                        ClientSession.current().submit(task, SizeLevel.STD);
                        break;
                    }
                    // Index 0 and any index above 4 restore the language stored in the settings.
                    default:
                        AppLocale.setCurrent(settings.language);
                        host.view.refresh();
                        break;
                }
                break;
        }
    }
}
