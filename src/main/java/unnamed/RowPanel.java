package unnamed;

/**
 * A horizontal box: the children stand side by side in the order they are added.
 */
public final class RowPanel extends BoxLayoutPanel {

    /** An empty row with room for size children before its lists grow. */
    public RowPanel(int size) {
        super(Orientation.HORIZONTAL, size);
    }

    /** A row of the three given children, left to right, none taking the space left over. */
    public RowPanel(Content first, Content second, Content third) {
        super(Orientation.HORIZONTAL, 3);
        addChild(first, false);
        addChild(second, false);
        addChild(third, false);
    }
}
