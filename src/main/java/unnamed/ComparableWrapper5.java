/*
 * Passes the given Comparable unchanged to ComparableHolder2 and exposes one shared static
 * TypedCodec.
 */
package unnamed;

public final class ComparableWrapper5 extends ComparableHolder2 {

    /**
     * The codec.
     */
    public static final TypedCodec TAG_INT = new TypedCodec((byte) 0x04);

    /**
     * Constructor.
     */
    public ComparableWrapper5(Comparable comparable) {
        super(comparable);
    }
}
