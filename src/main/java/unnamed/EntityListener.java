package unnamed;

/**
 * Receives notice when a map texture is added or removed.
 */
public interface EntityListener {

    void onAdd(MapTexture ge);

    void onRemove(MapTexture ge);
}
