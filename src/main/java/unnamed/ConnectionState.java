package unnamed;

/**
 * Per-connection record whose identity is set once and cannot change; every other field can be
 * changed.
 */
public final class ConnectionState implements Identifiable
{
    public static final TypedCodec3 CODEC = new TypedCodec3((byte) 4);

    public final ComparableWrapper2 identity;
    public String host;
    public SmallInt channel;
    public String userName;
    public Attr sessionKey;
    public PlayKey handler;
    public MapTexture token;
    public String password;
    public ImageResource pendingSession;
    public DateTime lastPing;
    public DateTime lastPong;
    public DateTime connectedAt;
    public DateTime closedAt;
    public String lastError;
    public int retryCount;
    public TimeoutPolicy timeoutPolicy;

    public ConnectionState(ComparableWrapper2 identity)
    {
            this.identity = identity;
    }

    @Override
    public final ComparableValueBox id()
    {
            return this.identity;
    }

    @Override
    public final String toString()
    {
            // Shows the host translated for the current locale rather than the identity.
            return LogSettings.logger.translate(AppLocale.getCurrent(), this.host);
    }
}
