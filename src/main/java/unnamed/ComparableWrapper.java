package unnamed;

/**
 * A wrapper for {@link Comparable} implementors.
 */
public final class ComparableWrapper extends ComparableHolder2 {

    public static final PayloadCodec INSTANCE = new PayloadCodec((byte) 4);
    public static final PayloadCodec FORMAT = INSTANCE;
    /** The same codec, under the name that the millis records read their two ends by. */
    public static final PayloadCodec INSTANCE_SER = INSTANCE;

    public ComparableWrapper(Comparable comparable) {
        super(comparable);
    }
}
