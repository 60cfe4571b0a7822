package unnamed;

/**
 * A layer that lays out and paints text in a grid of cells inside padding on each side.
 */
public interface TextLayerMetrics extends BaseLayout {
    void layout(TextLayout2 layout);

    int columnCount();

    int columnWidth(int column);

    int rowCount();

    int rowHeight(int row);

    int getPaddingTop();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingBottom();

    void layoutCell(DrawSurface surface);

    void paint(DrawSurface surface);
}
