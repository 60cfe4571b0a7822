package unnamed;

/**
 * Receives notice when a map texture is added or removed.
 */
public interface EntityListener {

    void onAdd(MapTexture ge);

    void onRemove(MapTexture ge);

    /**
     * The texture of a row whose button was pressed (the list's action: unblock, join), as the
     * settings screen's dispatcher hands it on: onRemove; a press on the row itself is onAdd.
     */
    default void onTexture(MapTexture ge) {
        onRemove(ge);
    }
}
