/*
 * Passes its category and texture to the parent holder as one key-value pair; CODEC is shared.
 */
package unnamed;

public final class WrappedProvider extends ComparableHolder2 {

    public static final ByteCodec2 CODEC = new ByteCodec2((byte) 12);

    public WrappedProvider(SmallInt category, MapTexture habitat) {
        super(new KeyValuePair(category, habitat));
    }
}
