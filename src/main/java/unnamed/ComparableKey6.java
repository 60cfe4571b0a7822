package unnamed;

/** Sort key. */
public final class ComparableKey6 extends ComparableHolder2 {

    /** @param base Base key. */
    public ComparableKey6(Comparable base) {
        // Ordering comes entirely from ComparableHolder2.
        super(base);
    }

}
