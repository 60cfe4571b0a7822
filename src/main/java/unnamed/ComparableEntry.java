/*
 * Holds a Comparable key through its parent and exposes a shared TypeCodec3 of kind 19 as
 * COMPARATOR.
 */
package unnamed;

public final class ComparableEntry extends ComparableHolder2 {
    public static final TypeCodec3 COMPARATOR;

    public ComparableEntry(final Comparable key) {
        super(key);
    }

    static {
        COMPARATOR = new TypeCodec3((byte) 19);
    }
}
