package unnamed;

/**
 * Marker interface; it declares nothing beyond BaseListener.
 */
public interface PoolStateListener extends BaseListener {
}
