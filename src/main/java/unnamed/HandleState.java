package unnamed;

/** The state of a LobbyHandle: the connection it requests entries over, or null while it has none. */
public final class HandleState {
    public LobbyConnection connection;
}
