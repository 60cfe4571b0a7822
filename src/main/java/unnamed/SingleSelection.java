package unnamed;

/** The list of a SelectionListPanel: it holds at most one selected item; selecting null clears it. */
public final class SingleSelection {
    /** The selected item, or null when nothing is selected. */
    public Object selected;

    public final void select(Object item) {
        this.selected = item;
    }
}
