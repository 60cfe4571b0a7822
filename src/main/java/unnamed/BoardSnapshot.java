package unnamed;

/**
 * Pairs a long key with a cache entry; both fields are final.
 */
public final class BoardSnapshot {
    public BoardSnapshot(long key, CacheEntry entry) {
        this.key = key;
        this.entry = entry;
    }

    public final long key;
    public final CacheEntry entry;
}
