/*
 * Declares the operations of a selection box: building and opening its menu, handling key, drag
 * and scroll input, filling and clearing its item list, moving the selection, and reading or
 * setting its value. Callers that hold this type get SelectBox back from the add methods and
 * getView.
 */
package unnamed;

/** The name some callers use for SelectBox, its only implementation; it declares that class's public methods. */
public interface ChoiceBox {
    ListModel getHostNode();
    SelectMenu createMenu(int count);
    void openMenu();
    boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean down);
    boolean onDragEvent(boolean entered, boolean excited, int x, int y, GestureTracker tracker);
    boolean onScroll(int value, boolean horizontal, float amount, int x, int y, GestureTracker tracker);
    boolean hasScreenPosition();
    void refreshItems();
    int getItemCount();
    int itemCount();
    /**
     * The add methods return the concrete SelectBox, not this interface, so a caller can reach its
     * full API from the result.
     */
    SelectBox addItem(CharSequence label, Drawable icon, Drawable selectedIcon);
    SelectBox addItem(CharSequence label);
    SelectBox addItemWithActions(CharSequence label, Drawable icon, Drawable selectedIcon);
    SelectBox addOption(CharSequence label, Drawable icon, Drawable selectedIcon);
    void setState(Enabled state);
    void clearItems();
    void clear();
    CharSequence getItem(int index);
    CharSequence textAt(int index);
    Drawable iconAt(int index);
    CharSequence getText();
    void setSelectedIndex(int index);
    void setSelected(int index);
    void select(int index);
    void selectFirst();
    void selectLast();
    void selectPrevious();
    void clearSelection();
    void reset();
    void refresh();
    SelectBox getView();
    void setDefaultPlaceholder();
    /**
     * The value is read and set as a SmallInt, not as an item index.
     */
    SmallInt getValue();
    void setValue(SmallInt value);
}
