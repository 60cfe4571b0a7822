package unnamed;

/**
 * Marker type; it adds no members to the base listener.
 */
public interface StateListener4 extends BaseListener {
}
