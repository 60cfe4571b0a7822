package unnamed;

/**
 * Sortable key of one track of a map: the track key first, then the map texture.
 */
public final class CachedDataSource extends ComparableHolder2 {
    public static final TypedCodec3 CODEC = new TypedCodec3((byte) 8);
    public static final TypedCodec3 INSTANCE = CODEC;

    /** The key's owner part (the enrolled user), as the room's record cache reads it (CallbackTask2 kind 7). */
    public final RecordEntry entry;

    public CachedDataSource(PlayKey track, MapTexture texture) {
        super(new SortablePair(track, texture));
        this.entry = new RecordEntry(texture);
    }
}
