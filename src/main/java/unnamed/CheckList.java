package unnamed;

/**
 * A list of check boxes: one checked flag per item.
 */
public final class CheckList implements SelectableList {
    public final boolean[] checked;

    public CheckList(int size) {
        this.checked = new boolean[size];
    }

    @Override
    public final int size() {
        return this.checked.length;
    }

    @Override
    public final void setSelected(int index, boolean selected) {
        this.checked[index] = selected;
    }
}
