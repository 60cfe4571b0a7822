package unnamed;

/**
 * Gives the panel built for a screen type. The shared Context4 builds and caches them; a wrapper
 * passes the call on to the context it holds.
 */
public interface Engine {
    DelegatingWrapper getCachedFont(GameUtil type);
}
