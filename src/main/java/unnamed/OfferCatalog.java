package unnamed;

/**
 * The store offers of a cashier, keyed by offer key.
 */
public final class OfferCatalog {
    public final KeyedSortedCollection entries;

    public OfferCatalog(KeyedSortedCollection entries) {
        this.entries = entries;
    }

    /** The offer with the given key, or null. */
    public final synchronized LocaleText findByKey(String key) {
        return (LocaleText) this.entries.getOrDefault(key, null);
    }
}
