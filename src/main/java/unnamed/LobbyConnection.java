package unnamed;

/** The connection of a LobbyHandle's state: entries are requested and joined only while it is connected. */
public final class LobbyConnection {
    public boolean connected;
}
