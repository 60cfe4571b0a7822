package unnamed;

/**
 * The client's connection: the channel that requests go out on (GameUtil.sendChunk) and its settings
 * (ConnectionSettings, whose nodes the rating loads look up).
 */
public final class ClientConnection {
    public RequestChannel channel;
    /** Readers cast it to ConnectionSettings. */
    public Object settings;
    /** The client whose asset store the state loader takes textures and vertex data from; readers cast it to Client. */
    public Object client;
}
