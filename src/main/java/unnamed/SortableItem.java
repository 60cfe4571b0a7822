package unnamed;

/**
 * An item that a list sorts by its key (Comparators kind 10: the avatar makers are sorted in
 * place by it before their rows and type filter are built).
 */
public interface SortableItem {

    /** The key the item sorts by; keys compare by compareWith. */
    DateUnit key();
}
