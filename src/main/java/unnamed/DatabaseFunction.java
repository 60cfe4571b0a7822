package unnamed;

/**
 * Work done with the store's open database, inside the store's transaction.
 */
public interface DatabaseFunction {
    Object apply(Object database);
}
