package unnamed;

/**
 * Serves only as a marker and does not have any explicit value.
 */
public interface ValueMarker extends Typed {
}
