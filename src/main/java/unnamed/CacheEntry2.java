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

    /** Largest encoded size in bytes an image may keep; timestamp holds it. */
    public long getMaxBytes() {
        return timestamp;
    }

    /** Largest side in pixels an image is scaled down to; count holds it. */
    public int getMaxSize() {
        return count;
    }

    /** Alpha bits kept when an image is reduced; priority holds it. */
    public int getAlphaBits() {
        return priority;
    }

    /** Whether scaling down smooths the image; enabled holds it. */
    public boolean getSmooth() {
        return enabled;
    }

    /** Palette applied to the image before scaling, or null; event holds it. */
    public PixelBuffer getPalette() {
        return event;
    }
}
