package unnamed;

/**
 * The property lists of a set of owners, one PropertyList per owner in entry order; FACTORY
 * (TypedCodec2 kind 3) writes the count and then each list.
 */
public final class ProfileStore {
    public static final TypedCodec2 FACTORY = new TypedCodec2((byte) 3);

    public ObjectList entries;
}
