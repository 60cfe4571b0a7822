package unnamed;

/**
 * Sortable key made of a sort key and an optional number, kept as one pair.
 */
public final class ComparableWrapper2 extends ComparableHolder2 {
    public static final TypedCodec3 FORMAT = new TypedCodec3((byte) 5);
    public static final TypedCodec3 wrapperFactory = FORMAT;

    public ComparableWrapper2(SortablePair pair) {
        super(pair);
    }
}
