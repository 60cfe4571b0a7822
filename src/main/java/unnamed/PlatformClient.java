package unnamed;

/**
 * The platform's network client (PlatformBase.client), whose connected flag the map editor's
 * Batch Update menu item (TaggedTreeNode kind 2) is enabled by; false until the client connects.
 */
public final class PlatformClient {
    public boolean connected;
}
