package unnamed;

/**
 * The look of a container of placed children (ChildContainer): it draws nothing and takes no room
 * of its own, since the container sizes itself from where its children sit. The theme registers
 * its style under STYLE_KEY.
 */
public final class LayoutValidator implements Stoppable {

    public static final ModeDispatcher2 STYLE_KEY = new ModeDispatcher2((byte) 16);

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

    /** The group it is the look of must be such a container. */
    @Override
    public void layout(TextLayout2 view) {
        ChildContainer container = (ChildContainer) view;
    }
}
