package unnamed;

/**
 * The global holder of the current app, session and log under the name most callers use; its
 * members are those of ClientState.
 */
public abstract class App extends ClientState {
    /** The shared screen context that screens are built in (the icon dictionary, MarkupText). */
    public static final Context4 ENGINE = MarkupText.dictionary;

    /**
     * The root window that screens and launched actions are shown in (the same window as
     * AppHelpers.app); null until the UI has set its root window.
     */
    public static UiApplication ui;

    /**
     * The theme under the name that the timeline's drag tools ask it for their mouse cursors by
     * (the move cursor over a note's body, the resize cursor at its edges); null until the theme is
     * shared (AppContext.shareTheme).
     */
    public static ThemeFactory pointerSource;

    /** Logs a failure with its exception, as the UI's failure log does. */
    public static void logError(String message, Exception ex) {
        UiFactory.logFailure(message, ex);
    }

    /**
     * The platform's keyboard, whose stage records the keys held down (the note tools ask it for
     * the modifier key); null where the platform has none. The same as ActionHandler.getInput.
     */
    public static SizeProvider getInput() {
        return ActionHandler.getInput();
    }

    /**
     * The platform's keyboard under the name that the timeline's note tools ask it by whether a
     * modifier key is held (shift extends a selection to a range, the control key adds to it); the
     * same as getInput.
     */
    public static SizeProvider getAppState() {
        return getInput();
    }

    /** The running platform, as the timed online indicators ask it for the time. */
    public static PlatformBase get() {
        return GameContext.getInstance();
    }

    /** The helpers of AppContext under the names callers here use; each call forwards unchanged. */
    public static MouseInput getMouseInput() {
        return AppContext.getMouseInput();
    }
}
