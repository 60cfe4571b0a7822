package unnamed;

/**
 * The options of a store inventory (ServiceRegistry.options): with enabled false, or without a
 * code, a purchase lists every item (TaggedCallback3).
 */
public final class StoreOptions {
	public boolean enabled;
}
