package unnamed;

/**
 * The metrics of a Screen: its bounds as edge distances, which ScaledInsets scales to its insets.
 */
public interface ScreenMetrics {
    SafeArea getBounds();
}
