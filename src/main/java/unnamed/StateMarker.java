package unnamed;

/**
 * Callback type used as a marker.
 */
public interface StateMarker extends Callback {}
