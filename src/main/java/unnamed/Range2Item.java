package unnamed;

/**
 * A list row that shows one ListedItem; the list's comparators order rows by the item they hold.
 */
public class Range2Item {
    public final ListedItem item;

    public Range2Item(ListedItem item) {
        this.item = item;
    }
}
