/*
 * Keeps, for each PackProperty, an entry with a set of keys and a timestamp in the backing store.
 * putItem creates an entry or adds a key, and touchIfPresent refreshes the timestamp when the key
 * is already present. evictExpired passes stale or missing entries to the backing store.
 * backingStore must be set before any of these methods runs.
 */
package unnamed;

public final class ExpiringSetCache {
    public static final TypedCodec3 BYTE_CODEC = new TypedCodec3((byte) 10);
    public KeyedSortedCollection backingStore;

    /**
     * Passes every key whose entry is missing or older than 30 days to the backing store
     * and returns those keys, or null if there were none.
     */
    public final ObjectList evictExpired(KeyedSortedCollection keys) {
        // 2592000000 ms is 30 days (30 × 24 × 3600 × 1000).
        long cutoff = Clock.currentMillis() - 2592000000L;
        int count = keys.order.size;
        ObjectList evicted = null;
        for (int index = 0; index < count; index++) {
            PackProperty key = (PackProperty) keys.order.get(index);
            TextSettings entry = (TextSettings) ((KeyValueStore) this.backingStore.store).get(key);
            if (entry == null || entry.styleFormat.millis < cutoff) {
                this.backingStore.put(key);
                if (evicted == null) {
                    // The list is allocated only when a first key qualifies, so callers get null
                    // rather than an empty list.
                    evicted = new ObjectList(8, 0);
                }

                evicted.add(key);
            }
        }

        return evicted;
    }

    public static FileNode loadPlayMap(ActionDispatcher3 dispatcher) {
        // The dispatcher argument is unused, so the result depends only on the "pack" gear
        // directory.
        return AppHelpers.findGearDirectory("pack").withPath("play.map");
    }

    public final boolean touchIfPresent(PackProperty property, Key key) {
        TextSettings entry = (TextSettings) ((KeyValueStore) this.backingStore.store).get(property);
        if (entry != null && entry.styleSource.indexSet.contains(key)) {
            entry.styleFormat.setNow();
            return true;
        }

        return false;
    }

    public final void putItem(PackProperty property, Key key) {
        TextSettings entry = (TextSettings) ((KeyValueStore) this.backingStore.store).get(property);
        if (entry == null) {
            entry = new TextSettings();
            entry.styleSource = new DualIndexSet(4);
            // A new entry is stamped now, and adding its first key below stamps it again.
            entry.styleFormat = DateTime.now();
            this.backingStore.putValue(property, entry);
        }

        // A key already in the set is not added twice and does not refresh the timestamp;
        // touchIfPresent does that.
        if (!entry.styleSource.indexSet.contains(key)) {
            entry.styleSource.addItem(key);
            entry.styleFormat.setNow();
        }
    }
}
