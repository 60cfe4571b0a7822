/*
 * ComparableHolder2 that wraps a single Comparable; FACTORY is a TypeCodec2 built with kind 17.
 */
package unnamed;

public final class ComparableKey4 extends ComparableHolder2 {

    public final static TypeCodec2 FACTORY = new TypeCodec2((byte)17);

    public ComparableKey4(Comparable comparable) {
        super(comparable);
    }
}
