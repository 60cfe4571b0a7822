package unnamed;

/**
 * The list of installed bundles that a bundle belongs to (ListenerBinding.panel): deleting a bundle
 * (MultiActionCallback kind 18) drops it from its session's map store and refreshes the list.
 */
public abstract class BundleListPanel {
    /** The session whose network service is the map store. */
    public NetworkComponentsProvider context;

    /** Lists the installed bundles again. */
    public abstract void refresh();
}
