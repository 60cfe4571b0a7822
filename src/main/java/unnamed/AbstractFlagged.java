/*
 * Abstract base whose getMask returns 64 unless a subclass overrides it, with one shared default
 * codec.
 */
package unnamed;

public abstract class AbstractFlagged {

    public static final TaggedValueCodec DEFAULT = new TaggedValueCodec((byte) 17);

    public byte getMask() {
        return 64;
    }
}
