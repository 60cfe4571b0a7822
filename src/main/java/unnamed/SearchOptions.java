/*
 * Holds two boolean flags, with a shared codec TYPE and a default IdAllocator.
 */
package unnamed;

public final class SearchOptions {

    public static final TaggedValueCodec2 TYPE =
            new TaggedValueCodec2((byte) 13);

    public static final IdAllocator DEFAULT = IdAllocator.create();

    public boolean active;
    public boolean enabled;
}
