package unnamed;

/**
 * The texture of a cached image (ImageCacheEntry.texture()): region gives the image that an image
 * view shows.
 */
public final class CachedTexture {
    public ImageResource region;

    public final ImageResource region() {
        return this.region;
    }
}
