package unnamed;

/**
 * The registered message categories: a new message draft takes the last one (ResultDispatcher
 * kind 9). They are a category set (a DiscoveryCashierAdapter of kind 21: its names, and get(i)
 * for the value of the i-th name), null until one is registered.
 */
public final class CategoryRegistry {
    public static DiscoveryCashierAdapter categories;

    private CategoryRegistry() {
    }
}
