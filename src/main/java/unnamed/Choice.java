package unnamed;

/**
 * The parent of a listed competition (IdentifiedItem3.parent), which TypedCodec kind 5 reads and
 * writes after the competition's mode. No code reads or sets a member of it, so it holds no field;
 * its codec is TypedCodec kind 16 (the next kind that codec did not use), which writes an empty
 * block and reads a new choice back.
 */
public final class Choice implements ItemParent {
    public static final TypedCodec codec = new TypedCodec((byte) 16);
}
