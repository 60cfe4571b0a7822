package unnamed;

/**
 * The entries of a popup or context menu, in display order; a null entry stands for a separator
 * line between groups.
 */
public final class MenuModel {
    public final ObjectList items;

    public MenuModel(int capacity) {
        this.items = new ObjectList(capacity, 0);
    }

    public final void add(Object item) {
        this.items.add(item);
    }

    public final void addSeparator() {
        this.items.add(null);
    }
}
