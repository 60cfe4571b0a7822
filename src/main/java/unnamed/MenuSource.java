package unnamed;

/**
 * The list a menu button belongs to (PushButton): a released button selects its own line, found
 * by the button itself, as a click on that line would.
 */
public interface MenuSource {

    /** Selects or clears the line at index; a negative index (a button not in the list) is ignored. */
    void setSelected(int index, boolean selected);

    /** The index of the line shown by the given view, or -1 when no line is. */
    int indexOf(Object view);
}
