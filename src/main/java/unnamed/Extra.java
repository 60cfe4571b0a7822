package unnamed;

/**
 * Id of an item by its TimeUuid.
 */
public final class Extra extends ComparableHolder2 {
    public static final TypedCodec codec = new TypedCodec((byte) 4);

    public Extra(Comparable value) {
        super(value);
    }
}
