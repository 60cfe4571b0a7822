package unnamed;

/**
 * Decides whether an item filter is kept.
 */
public interface ItemFilterPredicate {
    boolean test(ItemFilter filter);
}
