package unnamed;

/**
 * The image that the session's image cache holds for an image id (ListenerBinding.entry): the
 * details panels show its texture's region instead of loading the image again (EntityRowBinder).
 */
public final class ImageCacheEntry {
    public CachedTexture texture;

    public final CachedTexture texture() {
        return this.texture;
    }
}
