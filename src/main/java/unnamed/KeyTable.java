package unnamed;

/**
 * The per-store keys of a cashier configuration (a store's public key, for one).
 */
public final class KeyTable {
    public final KeyedSortedCollection keys;

    public KeyTable(KeyedSortedCollection keys) {
        this.keys = keys;
    }

    /** The key for the store, or null when the store has none. */
    public final Object find(StorePlatform store) {
        return this.keys.getOrDefault(store, null);
    }
}
