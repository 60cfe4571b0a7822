package unnamed;

public abstract class TrackKey extends ComparableHolder2 {
    protected TrackKey(Comparable value) {
        super(value);
    }

    public abstract UserType getType();
}
