/*
 * Mutable holder of one long timestamp and one object list, both unset at first.
 */
package unnamed;

public final class TimedEntry {
    public static final TagSerializer typeToken = new TagSerializer((byte) 28);
    public long timestamp;
    public ObjectArrayList config;
}
