package unnamed;

/**
 * The app's own settings, which the launcher hands over in AppConfig when it knows them. With
 * exportCopies set, exporting a document to another format than the one it was loaded from writes
 * a copy beside the original instead of replacing it.
 */
public final class Settings {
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
}
