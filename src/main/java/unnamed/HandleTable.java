package unnamed;

/**
 * The timed handles that one node holds.
 */
public final class HandleTable {
    public static final TypedCodec2 CODEC = new TypedCodec2((byte) 2);

    public final MapTexture reader;
    public ObjectList handles;

    public HandleTable(MapTexture reader) {
        this.reader = reader;
    }
}
