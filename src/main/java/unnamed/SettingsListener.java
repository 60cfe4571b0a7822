package unnamed;

/**
 * A Renderable that a window or panel is made with and that hears which one it serves.
 */
public interface SettingsListener extends Renderable {

    /** Tells the listener which window or panel it serves; null lets it go. */
    default void setOwner(TextLayout2 owner) {
        layout(owner);
    }
}
