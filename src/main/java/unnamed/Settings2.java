/*
 * Pairs a mutable ObjectList with a shared TaggedSerializer built once at class load.
 */
package unnamed;

public final class Settings2 {
    public ObjectList state;

    public static final TaggedSerializer defaults;

    static {
        defaults = new TaggedSerializer((byte) 0);
    }
}
