package unnamed;

/**
 * Marker type that adds nothing to Renderable.
 */
public interface SettingsListener extends Renderable {}
