package unnamed;

/**
 * Plain mutable record; it has no defaults or checks beyond Java field zeroing.
 */
public final class CacheEntry2 {
    public boolean enabled;

    public int count;

    public byte priority;

    public PixelBuffer event;

    public long timestamp;
}
