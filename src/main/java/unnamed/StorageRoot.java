package unnamed;

/**
 * Storage locations, each with a display label and the URI-style prefix for its paths.
 */
public enum StorageRoot {

    LOCAL("Local", "local://"),
    ASSET("Asset", "asset://"),
    STORE_HOME("Store (Home)", "store-home://"),
    STORE_CONF("Store (Conf)", "store-conf://"),
    STORE_BASE("Store (Base)", "store-base://"),
    STORE_TEMP("Store (Temp)", "store-temp://");

    public static final StorageRoot[] ALL_ROOTS = values();
    public final String label;
    public final String prefix;

    StorageRoot(final String label, final String prefix) {
        this.label = label;
        this.prefix = prefix;
    }

    /**
     * Returns the prefix rather than the label, so string concatenation produces path prefixes.
     */
    @Override
    public final String toString() {
        return prefix;
    }

}
