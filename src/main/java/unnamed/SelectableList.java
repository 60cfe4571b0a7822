package unnamed;

/**
 * A list whose items can be selected one by one (the map editor clears every selection after a
 * reload).
 */
public interface SelectableList {
    int size();

    void setSelected(int index, boolean selected);
}
