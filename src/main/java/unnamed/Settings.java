package unnamed;

/**
 * The app's own settings, which the launcher hands over in AppConfig when it knows them. With
 * exportCopies set, exporting a document to another format than the one it was loaded from writes
 * a copy beside the original instead of replacing it.
 */
public final class Settings {
    /**
     * The stack of enabled flags that RecentFlags.isEnabled reads, under the name that the list
     * screens push onto (BaseListScreen: disabled while a list screen is shown, reset once it hides).
     */
    public static final RingBuffer history = RecentFlags.history;

    public boolean exportCopies;
    /** Whether the editing and admin tools are open to every account: a debug build's. */
    public boolean enabled;
    /** Whether exported images may exceed 6000 by 4000 pixels: a debug build's. */
    public boolean unlimited;
    /** The game server's host, with an optional port; null for the configured server. */
    public String host;
    /** The store that the app was bought in. */
    public StorePlatform key;
    public String appName;
    /**
     * The sprite sheet that a sprite button is cut from (SpriteButtonScreen): four frames side by
     * side in its top half, their backgrounds in the bottom half.
     */
    public Texture texture;

    /**
     * Whether spinner steps are ten times larger (RollController): the shift key is held on the
     * platform's keyboard.
     */
    public boolean isFastMode() {
        return App.getAppState().application.isShiftDown();
    }

    /**
     * Whether spinner steps are ten times larger again (RollController), on top of isFastMode:
     * the control key is held.
     */
    public boolean isTurbo() {
        return App.getAppState().application.isCtrlDown();
    }
}
