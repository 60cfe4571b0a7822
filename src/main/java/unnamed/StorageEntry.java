/*
 * Mutable record of a kind, a count and a stroke list, plus a shared codec.
 */
package unnamed;

public final class StorageEntry implements StateContract {

    public static final TypedCodec defaultCodec;

    static {
        // This runs before CODEC's initializer below, so CODEC gets this instance, not null.
        defaultCodec = new TypedCodec((byte) 6);
    }

    /** The name TypeCodec5 reads this codec under. */
    public static final TypedCodec CODEC = defaultCodec;

    public byte kind = 0;
    public int count = 0;

    public ObjectList strokes = null;
}
