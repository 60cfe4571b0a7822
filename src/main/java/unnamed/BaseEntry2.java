package unnamed;

/**
 * The store platforms' settings that the launcher hands to the navigation controller: per store,
 * its app id or configuration text (keys.first) and its service entries (keys.second), which the
 * primary initialization hands to the sign-in providers of that store.
 */
public abstract class BaseEntry2 {
    public final TaggedHolder keys;

    public BaseEntry2(TaggedHolder keys) {
        this.keys = keys;
    }
}
