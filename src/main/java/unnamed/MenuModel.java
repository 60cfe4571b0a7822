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

    /*
     * The lifecycle calls of the view that shows this model (SceneView): it calls onStop when its
     * subtree is attached (setChildrenHidden(true)) and onStart when it is taken down, so onStop
     * takes a hold on each item's icons and onStart gives it back.
     */
    public final void onStop() {
        for (int i = 0; i < this.items.size; i++) {
            ActionItem item = (ActionItem) this.items.get(i);
            if (item != null) {
                item.retain();
            }
        }
    }

    public final void onStart() {
        for (int i = 0; i < this.items.size; i++) {
            ActionItem item = (ActionItem) this.items.get(i);
            if (item != null) {
                item.release();
            }
        }
    }
}
