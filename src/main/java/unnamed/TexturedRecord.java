package unnamed;

/**
 * A map texture id with an optional pair of byte arrays.
 */
public final class TexturedRecord {
    public MapTexture texture;
    public BytePair extra;
}
