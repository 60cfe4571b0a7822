package unnamed;

/**
 * Links a ranking area to its session: the loader (a NodeCache) whose view opens the requests.
 */
public final class SessionLink {
    public CachedLoader delegate;
}
