package unnamed;

/**
 * Holds the item handler given at construction.
 */
public final class ContextHolder extends BaseSubclass {
    public final ItemHandler handler;

    public ContextHolder(ItemHandler handler) {
        this.handler = handler;
    }
}
