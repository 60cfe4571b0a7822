package unnamed;

/**
 * The look of a scaled container of one content (ScalableContainer): it draws nothing and takes
 * no room of its own, since the container sizes itself from its content times the scale and
 * draws the content itself. The theme registers its style under STYLE_KEY.
 */
public class ViewContext implements ContentHandler {

    public static final ModeDispatcher2 STYLE_KEY = new ModeDispatcher2((byte) 16);

    /** The container it is the look of; set by layout, null once it lets go. */
    public ScalableContainer owner;

    @Override
    public int columnWidth(int height) {
        return 0;
    }

    @Override
    public int rowHeight(int width) {
        return 0;
    }

    @Override
    public int rowCount() {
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

    /** The widget it is the look of must be a scaled container. */
    @Override
    public void layout(TextLayout2 view) {
        this.owner = (ScalableContainer) view;
    }
}
