package unnamed;

/**
 * The platform's text helpers, under the name the map editor's music-cue dialog (DialogSubmitAction)
 * cleans an entered cue name by before it stores it; and, through get, a look at the root window's
 * open dialogs, which the award popup (ViewProviderPanel mode 3) waits on.
 */
public final class Platform {

    /**
     * The modal panel on top of the root window (AppHelpers.app) when get was called, or null when
     * no panel is open there or the window is not made yet.
     */
    public final ModalPanel activeDialog;

    private Platform(ModalPanel activeDialog) {
        this.activeDialog = activeDialog;
    }

    /**
     * The entered text with the blanks around it removed, as the dialog's other entries are cleaned
     * (ClientSession.normalize); null stays null and an empty name stays empty.
     */
    public static String sanitize(String text) {
        return ClientSession.normalize(text);
    }

    /** The running platform's capacity (PlatformBase.getConfig), as a released range group asks it whether to keep its second slider. */
    public PlatformBase.Capacity getConfig() {
        return GameContext.platform().getConfig();
    }

    /** The root window's state now: its top modal panel, the last one pushed (CompositeWidget.drawAt). */
    public static Platform get() {
        UiApplication app = AppHelpers.app;
        ObjectList open = app != null ? app.children : null;
        return new Platform(open != null && open.size > 0 ? (ModalPanel) open.get(open.size - 1) : null);
    }
}
