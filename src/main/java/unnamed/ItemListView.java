package unnamed;

/**
 * A drop-down of rows (the nations a dialog offers: trade partners, buyers, war targets, lobby
 * players). Each row is an object, labelled by its toString; a checked row is marked. A change of
 * the selection tells the listener.
 */
public final class ItemListView extends BaseContainerView {
    /** The screen or game that the list was built for. */
    public final Object host;
    /** The drop-down that shows the rows. */
    public final SelectBoxField box;
    /** The row objects, in the order of the drop-down's items. */
    public final ObjectList rows;
    /** The rows shown with a check mark. */
    public final ObjectList checked;
    /** The drop-down in its holder, under the name that the dialogs reach it by. */
    public final DropDownHolder view;
    /** The model of the rows (a ListViewModel), under the name that the screens update the list by. */
    public Object model;
    /** Told when the user picks another row; selectItem alone does not tell it. */
    public CloseListener listener;

    public ItemListView(Object host) {
        super(NoOpListener.INSTANCE);
        this.host = host;
        this.box = new SelectBoxField(16);
        this.rows = new ObjectList();
        this.checked = new ObjectList();
        this.view = new DropDownHolder(this.box);
        this.model = new ListViewModel(this);
        this.box.listener = this::onSelectionChanged;
        this.setContent(this.box);
    }

    /** The list is as wide as its drop-down (its look measures nothing). */
    @Override
    public int columnCount() {
        return this.box.getPreferredWidth();
    }

    @Override
    public int columnWidth(int height) {
        return this.box.getWidthForHeight(height);
    }

    /** The list is as high as its drop-down. */
    @Override
    public int rowHeight(int width) {
        return this.box.getHeightForWidth(width);
    }

    @Override
    public int rowCount() {
        return this.box.getPreferredHeight();
    }

    /** The drop-down's selection changed: the listener hears of it. */
    public final void onSelectionChanged() {
        if (this.listener != null) {
            this.listener.refreshState();
        }
    }

    /** Labels every row again from its current name (a nation may have been renamed) and lays out anew. */
    public final void update() {
        for (int i = 0; i < this.rows.size; i++) {
            this.box.labels.set(i, this.labelFor(this.rows.get(i)));
        }
        this.requestLayout();
    }

    /** Appends a row; the selection stays as it was. */
    public final void addRow(Object row) {
        this.rows.add(row);
        this.box.addItem(this.labelFor(row));
    }

    public final void add(Object row) {
        addRow(row);
    }

    /** Takes out every row; nothing is selected afterwards. */
    public final void clearRows() {
        this.rows.clear();
        this.checked.clear();
        this.box.clearItems();
        this.box.setSelectedIndex(-1);
    }

    public final void clear() {
        clearRows();
    }

    /** Selects the row without telling the listener; null or a row not in the list selects nothing. */
    public final void selectItem(Object row) {
        this.box.setSelectedIndex(row == null ? -1 : this.rows.indexOf(row, false));
    }

    /** Selects the row as the user does, so the listener hears of a change. */
    public final void select(Object row) {
        this.box.select(row == null ? -1 : this.rows.indexOf(row, false));
    }

    /** The selected row, or null when nothing is selected. */
    public final Object selectedItem() {
        int index = this.box.selectedIndex;
        return index >= 0 && index < this.rows.size ? this.rows.get(index) : null;
    }

    public final Object getSelectedItem() {
        return selectedItem();
    }

    public final Object getSelected() {
        return selectedItem();
    }

    /** Marks or unmarks a row with a check mark in front of its label. */
    public final void setChecked(Object row, boolean check) {
        int index = this.rows.indexOf(row, false);
        if (index < 0 || this.checked.contains(row) == check) {
            return;
        }
        if (check) {
            this.checked.add(row);
        } else {
            this.checked.removeValue(row);
        }
        this.box.labels.set(index, this.labelFor(row));
    }

    @Override
    public final void setEnabledState(Enabled state) {
        super.setEnabledState(state);
        this.box.setEnabledState(state);
    }

    private CharSequence labelFor(Object row) {
        String label = String.valueOf(row);
        return this.checked.contains(row) ? "\u2713 " + label : label;
    }
}
