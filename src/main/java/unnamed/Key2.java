package unnamed;

/**
 * Key of a map or track by its TimeUuid.
 */
public final class Key2 extends ComparableHolder2 {
    public static final TypedCodec2 CODEC = new TypedCodec2((byte) 10);

    public Key2(Comparable value) {
        super(value);
    }
}
