package unnamed;

/**
 * A wrapper for {@link Comparable} implementors.
 */
public final class ComparableWrapper extends ComparableHolder2 {

    public static final PayloadCodec INSTANCE = new PayloadCodec((byte) 4);
    public static final PayloadCodec FORMAT = INSTANCE;

    public ComparableWrapper(Comparable comparable) {
        super(comparable);
    }
}
