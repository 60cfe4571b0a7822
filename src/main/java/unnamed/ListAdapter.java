package unnamed;

/**
 * The rows of a select box in the form a form edits them by (AvatarSettingsPanel trims the year
 * list down to its blank first entry before it refills it): items are the rows, each a ListItem
 * (the label, the icon the list shows before it and the icon the closed box shows after it), and
 * views are the buttons of the list while it is open. Removing a row takes its label and both
 * icons out of the box; removing a view takes its button out of the open list.
 */
public final class ListAdapter {
    /** The box whose rows these are. */
    public final SelectBox box;

    /** The rows. */
    public final Rows items;

    /** The buttons of the open list. */
    public final Views views;

    public ListAdapter(SelectBox box) {
        this.box = box;
        this.items = new Rows();
        this.views = new Views();
    }

    /** The rows of the box, read from its labels and icons. */
    public final class Rows {
        /** The number of rows, as of the last row read or removed through this adapter. */
        public int size;

        /** The row at index, built from the box's label and icons there. */
        public final Object get(int index) {
            this.size = box.labels.size;
            return new ListItem(box.getItem(index), (Drawable) box.icons.get(index), (Drawable) box.selectedIcons.get(index));
        }

        /** Takes the row at index out of the box: its label and both of its icons. */
        public final void remove(int index) {
            box.labels.removeAt(index);
            box.icons.removeAt(index);
            box.selectedIcons.removeAt(index);
            this.size = box.labels.size;
        }
    }

    /** The buttons of the box's list while it is open; a closed box has none. */
    public final class Views {
        /** Takes the button at index out of the open list, if the list is open and has it. */
        public final void removeViewAt(int index) {
            SelectMenu menu = box.menu;
            if (menu != null && box.state == MoveMode4.OPEN && index >= 0 && index < menu.items.size) {
                menu.items.removeAt(index);
                menu.frame.removeChildAt(index);
                menu.relayout();
            }
        }
    }
}
