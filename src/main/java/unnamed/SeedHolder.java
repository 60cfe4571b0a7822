package unnamed;

/**
 * The seed of a Stamp (TypedCodec kind 3 reads and writes it first, before the stamp's time). No
 * code reads or sets a member of it, so it holds no field; its codec is TypedCodec kind 15 (the next
 * kind that codec did not use), which writes an empty block and reads a new holder back.
 */
public final class SeedHolder {
    public static final TypedCodec codec = new TypedCodec((byte) 15);
}
