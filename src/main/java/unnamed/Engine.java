package unnamed;

/**
 * Gives the panel built for a screen type. The shared Context4 builds and caches them; a wrapper
 * passes the call on to the context it holds.
 */
public interface Engine {
    /** The shared bus that screen providers register on; it hands each one to the shared dictionary. */
    EventBus events = MarkupText.dictionary::register;

    DelegatingWrapper getCachedFont(GameUtil type);
}
