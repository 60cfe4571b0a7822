package unnamed;

/**
 * The listener of a ranking area: the data panel that owns it and the session link through which
 * the ranking handler sends its requests.
 */
public final class AreaListener {
    public DataPanel owner;
    public SessionLink session;
}
