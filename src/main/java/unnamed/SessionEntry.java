/*
 * Wraps a CachedDataSource that also serves as the entry's identity, alongside traffic counters,
 * timing and key fields. getPayload expects the holder's value to be a KeyValuePair whose key is a
 * PlayKey; any other shape ends in a ClassCastException.
 */
package unnamed;

public final class SessionEntry implements Identifiable {
    public static final TypedCodec3 CODEC;

    static {
        CODEC = new TypedCodec3((byte) 7);
    }

    public final CachedDataSource holder;
    public long bytesSent;
    public long bytesReceived;
    public long lastUpdate;
    public DateTime target;
    public MapTexture key;
    public Long startTime;
    public Long endTime;

    public SessionEntry(CachedDataSource cachedDataSource) {
        this.holder = cachedDataSource;
    }

    public final PlayKey getPayload() {
        return (PlayKey) ((KeyValuePair) holder.value).key;
    }

    @Override
    public final ComparableValueBox id() {
        return holder;
    }
}
