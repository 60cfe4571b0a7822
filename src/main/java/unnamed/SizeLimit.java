package unnamed;

/**
 * Bounds the size of the items listed for a catalog entry; Long.MAX_VALUE means no bound
 * (TaggedCallback2 tag 11 then keeps every item).
 */
public final class SizeLimit extends Limit {
    public final long maxSize;

    public SizeLimit(long maxSize) {
        this.maxSize = maxSize;
    }
}
