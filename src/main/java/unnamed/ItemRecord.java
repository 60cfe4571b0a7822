package unnamed;

/**
 * A scheduled run of one track: its window in epoch millis, optional bounds and the time it was
 * dated.
 */
public final class ItemRecord implements Identifiable {
    public static final TypedCodec3 CODEC = new TypedCodec3((byte) 7);
    public static final TypedCodec3 BUFFER_FORMAT_PRIV = CODEC;

    public final CachedDataSource source;
    public DateTime date;
    public Long lowerBound;
    public MapTexture texture;
    public Long upperBound;
    public long offset;
    public long startMillis;
    public long endMillis;

    public ItemRecord(CachedDataSource source) {
        this.source = source;
    }

    public final CachedDataSource getKey() {
        return this.source;
    }

    @Override
    public final ComparableValueBox id() {
        return this.source;
    }

    /** The track this record runs. */
    public final PlayKey getTrackKey() {
        return (PlayKey) ((SortablePair) this.source.value).first;
    }

    public final PlayKey getPayload() {
        return this.getTrackKey();
    }
}
