package unnamed;

/**
 * The settings of the client's connection (ClientConnection.settings): the server nodes, which the
 * rating loads look up for the last session's server (DispatchCallback kind 14).
 */
public final class ConnectionSettings {
    public final NodeDirectory nodes = new NodeDirectory();
}
