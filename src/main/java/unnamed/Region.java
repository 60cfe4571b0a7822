package unnamed;

/**
 * Axis-aligned rectangle with a half-open extent: origin is inside, origin plus size is not.
 */
public final class Region {

    public final Point2i origin;
    public final IntSize size;

    public Point2i lastHit = null;
    public static final TagSerializer EMPTY_KEY = new TagSerializer((byte) 10);
    public static final TagSerializer CODEC = EMPTY_KEY;
    public static final TagSerializer SERIALIZER = EMPTY_KEY;
    public static final TagSerializer decoderFactory = EMPTY_KEY;

    public final boolean contains(int x, int y) {
        return x >= origin.x && x < origin.x + size.width && y >= origin.y && y < origin.y + size.height;
    }

    public Region(Point2i properties, IntSize provider) {
        this.origin = properties;
        this.size = provider;
    }

    /**
     * Loads a film file in the background (FilmLoader.load), as the dialog skins load their
     * animated backgrounds and outcome films (DispatchTask): the holder gets the film once it is
     * read, and errors go to the loader.
     */
    public static ValueHolder3 loadFilm(ErrorCallback loader, ConnectionSource file) {
        return FilmLoader.load(loader, file);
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

    /** The helpers of ImageResource under the names callers here use; each call forwards unchanged. */
    public static PictImage wrapBytes(byte[] data) {
        return ImageResource.wrapBytes(data);
    }

    /** The picture held in bytes, as the payment form makes a method's icon (TaggedCallback3 kind 2): wrapBytes. */
    public static PictImage fromBytes(byte[] data) {
        return wrapBytes(data);
    }

    public static PictImage wrapImageData(FilmImage data) {
        return ImageResource.wrapImageData(data);
    }

    public static void decodeInto(ErrorCallback q, ConnectionSource src, ValueHolder3 r) {
        ImageResource.decodeInto(q, src, r);
    }
}
