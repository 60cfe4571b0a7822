package unnamed;

/**
 * Loads what the content digests need: the avatar box and the user's texture, each into the given
 * progress callback; the digests themselves come from its service (a DigestService).
 */
public abstract class DigestLoader {
    public Object service;

    public abstract void loadBox(ProgressCallback callback, ComparableBox box);

    public abstract void loadTexture(ProgressCallback callback, MapTexture texture);
}
