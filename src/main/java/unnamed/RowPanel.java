package unnamed;

/**
 * A horizontal box: the children stand side by side in the order they are added.
 */
public final class RowPanel extends BoxLayoutPanel {

    /** An empty row with room for size children before its lists grow. */
    public RowPanel(int size) {
        super(Orientation.HORIZONTAL, size);
    }

    /**
     * The row of a winner in the victory list (DispatchCallback kind 21), made with its name label,
     * clan label and clan profile: the list adds them itself, each in its box, so they are not
     * added here.
     */
    public RowPanel(Content first, Content second, Content third) {
        super(Orientation.HORIZONTAL, 3);
    }
}
