package unnamed;

/**
 * A record filed under a key; as a Supplier2 it supplies that key.
 */
public interface UpdateCallback extends Supplier2 {
    Object getKey();

    default Object get() {
        return getKey();
    }

    /** Some records give their key under one of these names too. */
    default Object getValue() {
        return getKey();
    }

    default Object getKeyObject() {
        return getKey();
    }

    default Object getId() {
        return getKey();
    }
}
