package unnamed;

/**
 * The template list of a picker (the template picker that SwitchCallback opens with the matches of
 * a template search): one line per template with its name and its picture scaled to 20 by 20, at
 * most one selected. It is the dialog list of ItemPanel: addItem(text, icon, selectedIcon) adds a
 * line, clear() empties the list and so the selection, and the listener is told when the user
 * picks a line.
 */
public class ListView extends ItemPanel {
    /** Room for this many lines before the list grows. */
    public ListView(int capacity) {
        super(capacity);
    }

    /** A list sized for the usual number of templates. */
    public ListView() {
        this(16);
    }
}
