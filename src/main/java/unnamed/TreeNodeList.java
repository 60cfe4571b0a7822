package unnamed;

/**
 * The rows of a ListContainer: a vertical box of ButtonDragTracker rows that its container hosts
 * and that hands selection back to that container.
 */
public class TreeNodeList extends BoxLayoutPanel {
    public final ListContainer owner;

    public TreeNodeList(Marker2 sizer, ListContainer owner, int capacity) {
        super(sizer, Orientation.VERTICAL, capacity);
        this.owner = owner;
    }

    /** The state goes to the list and to every row in it. */
    public final void applyEnabledState(Enabled state) {
        setEnabledStateRecursive(state);
    }

    public final Content getItem(int index) {
        return getChildAt(index);
    }

    /** Lays the rows out again at the list's current size. */
    public final void relayoutChildren() {
        setSize(width, height);
    }

    public final void invalidate() {
        relayoutChildren();
    }

    public final void select(int index) {
        owner.setSelectedIndex(index);
    }
}
