package unnamed;

/**
 * Application-wide holder of the loaded overlay set; null until a set is loaded, and reset to
 * null when the platform is disposed.
 */
public abstract class AppRegistry {
   public static OverlaySet overlays;
}
