package unnamed;

/**
 * Holds the drop-down box of a row list (ItemListView.view), through which the dialogs ready the
 * box and read its selected index.
 */
public final class DropDownHolder {
    public final SelectBoxField list;

    public DropDownHolder(SelectBoxField list) {
        this.list = list;
    }
}
