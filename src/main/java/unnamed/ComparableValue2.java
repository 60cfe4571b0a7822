package unnamed;

/**
 * Comparable id built around one TimeUuid; COMPARATOR carries codec tag 19.
 */
public final class ComparableValue2 extends ComparableHolder2 {
    public static final TypeCodec3 COMPARATOR = new TypeCodec3((byte) 19);

    public ComparableValue2(Comparable value) {
        super(value);
    }
}
