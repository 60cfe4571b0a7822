package unnamed;

/**
 * Marker type adding nothing to Supplier2.
 */
public interface UpdateCallback extends Supplier2 {
}
