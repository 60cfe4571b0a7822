package unnamed;

/**
 * The look of a flow layout (FlowLayoutBase): it draws nothing and takes no room of its own, since
 * the layout sizes and places itself from its children. The theme registers its style under key.
 */
public final class FlowStyle implements Stoppable {

    public static final ModeDispatcher2 key = new ModeDispatcher2((byte) 16);

    @Override
    public int columnWidth(int height) {
        return 0;
    }

    @Override
    public int rowCount() {
        return 0;
    }

    @Override
    public int rowHeight(int width) {
        return 0;
    }

    @Override
    public int columnCount() {
        return 0;
    }

    @Override
    public void paint(DrawSurface surface) {
    }

    @Override
    public void layoutCell(DrawSurface surface) {
    }

    /** The group it is the look of must be a flow layout. */
    @Override
    public void layout(TextLayout2 view) {
        FlowLayoutBase layout = (FlowLayoutBase) view;
    }
}
