/*
 * Holds a Comparable through the parent holder and shares one codec built with type code 22.
 */
package unnamed;

public final class ComparableWrapper3 extends ComparableHolder2 {
    public static final TypeCodec3 FACTORY;

    public ComparableWrapper3(Comparable p_entry) {
        super(p_entry);
    }

    static {
        FACTORY = new TypeCodec3((byte) 22);
    }
}
