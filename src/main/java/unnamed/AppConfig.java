package unnamed;

/**
 * Configuration of the running app, built by the launcher from its market settings.
 */
public final class AppConfig {
    /**
     * The configuration of the running app; set by the launcher.
     */
    public static AppConfig CURRENT;

    public final TextKey appId;
    /** The app's id, under the name that a product lookup reads it by (the catalogue finds the product by it). */
    public final TextKey product;
    public final String title;
    public final String version;
    public final ReplayOption marketMode;
    /**
     * The store's cashier, or null when the app sells nothing.
     */
    public final ActionHandler8 billing;
    public final boolean debug;
    /**
     * The API server, the developer's contact and the app's settings, when the launcher knows them.
     */
    public ServerInfo server;
    public ContactInfo contact;
    public Settings settings;

    public AppConfig(TextKey appId, String title, String version, ReplayOption marketMode, ActionHandler8 billing, boolean debug) {
        this.appId = appId;
        this.product = appId;
        this.title = title;
        this.version = version;
        this.marketMode = marketMode;
        this.billing = billing;
        this.debug = debug;
    }

    /** The About box's text: the app's title and, when known, its version. */
    public String getAboutText() {
        return this.version == null ? this.title : this.title + " " + this.version;
    }

    public static AppConfig current() {
        return CURRENT;
    }
}
