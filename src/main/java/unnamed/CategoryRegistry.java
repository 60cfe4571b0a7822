package unnamed;

/**
 * The registered message categories: a new message draft takes the last one (ResultDispatcher
 * kind 9).
 */
public final class CategoryRegistry {
    public static PackProperty categories;

    private CategoryRegistry() {
    }
}
