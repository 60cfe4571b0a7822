package unnamed;

/**
 * The selection of a page picker: the page task currently selected, or null (the admin panel
 * refreshes the selected moderator screen through it, ActionRunnable2 kind 4).
 */
public final class SelectionModel {
    public Object current;
}
