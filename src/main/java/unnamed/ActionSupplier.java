package unnamed;

/**
 * A provider that a theme registers: get() gives the key that the provider is stored and looked up
 * under.
 */
public interface ActionSupplier {
    Object get();
}
