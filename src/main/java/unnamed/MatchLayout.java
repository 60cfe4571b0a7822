package unnamed;

/**
 * The owner of a session's UI component that holds the session's link to the server: a match
 * request (ActionHandler.setListener, packet 14) builds its packet on that link's client.
 */
public final class MatchLayout {
    /** The link to the server; null until set. */
    public ServerLink link;
}
