/*
 * Pairs a cached time-unit value with a timestamp, and declares its codec.
 */
package unnamed;

public final class CacheEntry {

    public TimeUnitValue cache;
    public long timestamp;

    public static final TagSerializer CODEC = new TagSerializer((byte) 23);

}
