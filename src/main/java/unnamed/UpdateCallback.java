package unnamed;

/**
 * A record filed under a key; as a Supplier2 it supplies that key.
 */
public interface UpdateCallback extends Supplier2 {
    Object getKey();

    default Object get() {
        return getKey();
    }
}
