package unnamed;

/**
 * The popup list of a SelectBox, under the names that a typing filter (TextEntryField) reads and
 * extends: its buttons as items, the panel that stacks them as frame, key characters through
 * onKeyChar and a relayout that runs each time the list opens.
 */
public class SelectMenu extends ToolbarPanel3 {
    public final ObjectList items;
    public final ContainerPanel frame;

    public SelectMenu(SelectBox parent, int count) {
        super(parent, count);
        this.items = this.buttons;
        this.frame = this.moveHandler;
    }

    @Override
    public final boolean dispatchKeyChar(ActionRecorder recorder, char character) {
        return onKeyChar(recorder, character);
    }

    /** The panel's own character handling, which subclasses call after their own. */
    public boolean onKeyChar(ActionRecorder recorder, char character) {
        return super.dispatchKeyChar(recorder, character);
    }

    @Override
    public void open() {
        super.open();
        relayout();
    }

    /** Lays the buttons out again, after their visibility changed. */
    public void relayout() {
        this.frame.requestLayout();
    }
}
