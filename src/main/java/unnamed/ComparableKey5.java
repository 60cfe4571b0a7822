/*
 * A final comparable holder with a shared static TypeCodec2 built with code 20.
 */
package unnamed;

public final class ComparableKey5 extends ComparableHolder2 {
    public static final TypeCodec2 defaultCodec = new TypeCodec2((byte)20);

    public ComparableKey5(Comparable value) {
        super(value);
    }
}
