package unnamed;

public final class ChatChannel extends CachedLoader implements RequestChannel
{
    public static final TextNode CHAT =
        new TextNode("chat", (byte) 4);

    /** The connection, under the name the setup screen reads it by. */
    public final Object state = this.connection;

    @Override
    public final RenderSessionBase getConnection()
    { return (OptionalStateEntry) this.connection; }

    @Override
    public final String getName()
    { return "chat"; }

    /**
     * Sends opcode 50. An exception while writing is passed to the callback and not rethrown.
     */
    public final void sendMessage(ErrorCallback callback) {
        RenderSessionBase conn = this.getConnection();
        try {
            PacketWriter data = conn.openFlushWriter();
            data.writeOpcode((byte) 50);
            data.send
            (
                new ResultCallback2
                (
                    (Callback2) callback,
                    (byte)     0
                )
            );
        } catch (Exception ex)
        { callback.logError(ex); }
    }

    /**
     * The request for the number of connected users (opcode 50, a long reply), under the name the
     * profile header posts it by.
     */
    public final void post(ErrorCallback callback) {
        sendMessage(callback);
    }

    public static ChatChannel create
    (
        final Listener      delegate,
        final NetworkConfig conf,
        final String        messageGuid,
        final Codec         codec
    ) {
        // The channel name is the chat prefix joined to the message id with a dash.
        final String channelName =
            CHAT.prefixWithDash(messageGuid);

        final SecretKey key =
            conf.salt;

        // The connection uses the config's salt as its key, together with the same delegate and
        // codec that are given to the channel.
        final RenderSessionBase connection =
            new OptionalStateEntry
            (
                conf.createRequest(channelName, null),
                key, delegate, codec
            );
        return new ChatChannel(delegate, connection);
    }

    public ChatChannel
    (
        Listener   creator,
        RenderSessionBase conn
    ) {
        super(creator, conn);
    }

    /**
     * The chat channel as a request channel (the topic list's read marker, opcode 32, is sent
     * through it): requests and writers are opened on its connection.
     */
    @Override
    public final StreamWrapper openWriter()
    { return this.getConnection().openWriter(); }

    @Override
    public final StreamWrapper newRequest()
    { return this.getConnection().newRequest(); }

    @Override
    public final void setTimeout(long timeoutMillis)
    { this.getConnection().setTimeout(timeoutMillis); }
}
