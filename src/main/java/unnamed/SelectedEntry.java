package unnamed;

/** The entry that a selected item stands for, by its index (SelectedItem.entry). */
public final class SelectedEntry {
    public int index;
}
