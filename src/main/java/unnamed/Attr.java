package unnamed;

/**
 * Id of a game by its TimeUuid.
 */
public final class Attr extends ComparableHolder2 {
    public static final ByteCodec2 CODEC = new ByteCodec2((byte) 30);
    public static final ByteCodec2 COMPARATOR = CODEC;

    public Attr(Comparable value) {
        super(value);
    }
}
