package unnamed;

/**
 * The answer of a wall lookup: the adapter of kind 2 (DiscoveryCallbackAdapter) hands on only its
 * value, and a null answer as null.
 */
public final class LookupResult {
    public final Object value;

    public LookupResult(Object value) {
        this.value = value;
    }
}
