package unnamed;

/**
 * Receives notice when a map texture is added or removed.
 */
public interface EntityListener {

    void onAdd(MapTexture ge);

    void onRemove(MapTexture ge);

    /** A texture picked for the listener, as the settings screen's dispatcher hands it on: an add. */
    default void onTexture(MapTexture ge) {
        onAdd(ge);
    }
}
