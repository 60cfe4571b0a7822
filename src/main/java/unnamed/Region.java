package unnamed;

/**
 * Axis-aligned rectangle with a half-open extent: origin is inside, origin plus size is not.
 */
public final class Region {

    public final Point origin;
    public final IntSize size;

    public Point lastHit = null;
    public static final Sentinel EMPTY_KEY = new Sentinel((byte) 10);

    public final boolean contains(int x, int y) {
        return x >= origin.x && x < origin.x + size.width && y >= origin.y && y < origin.y + size.height;
    }

    public Region(Point properties, IntSize provider) {
        this.origin = properties;
        this.size = provider;
    }

    /**
     * Equality uses only origin and size; lastHit is ignored, which keeps this method in line with
     * hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof Region) {
            Region o = (Region) obj;
            return o.origin.equals(origin) && o.size.equals(size);
        } else return false;
    }

    @Override
    public final int hashCode() {
        return GameUtils.hashPair(origin.hashCode(), size.hashCode());
    }

    @Override
    public final String toString() {
        return origin + " " + size;
    }
}
