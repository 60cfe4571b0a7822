package unnamed;

/** The name some callers use for PlayKey, which extends it; it stands between PlayKey and ComparableHolder2. */
public abstract class TrackKey extends ComparableHolder2 {
    protected TrackKey(Comparable value) {
        super(value);
    }

    public abstract UserType getType();
}
