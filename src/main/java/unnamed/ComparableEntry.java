package unnamed;

public final class ComparableEntry extends ComparableHolder2 {
    /**
     * Shared factory built with code 19.
     */
    public static final EntryFactory COMPARATOR;

    public ComparableEntry(final Comparable key) {
        super(key);
    }

    static {
        COMPARATOR = new EntryFactory((byte) 19);
    }
}
