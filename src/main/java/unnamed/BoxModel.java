package unnamed;

/**
 * A box of margins, one cell size and a background (LayoutBox): it is the base layout of a padded
 * panel, its margins being the padding and its cell the size asked for.
 */
public interface BoxModel extends InsetContentHandler {

    void setOwner(UiHost owner);

    int getMarginTop();

    int getMarginBottom();

    int getMarginLeft();

    int getMarginRight();

    int getRowHeight();

    int getRowHeightAt(int row);

    int getColumnWidth(int column);

    int getCellWidth();

    void paint(Canvas canvas);

    void postPaint(Canvas canvas);

    default int getTopPadding() {
        return getMarginTop();
    }

    default int getBottomPadding() {
        return getMarginBottom();
    }

    default int getLeftPadding() {
        return getMarginLeft();
    }

    default int getRightPadding() {
        return getMarginRight();
    }

    default int getPreferredHeight(int width) {
        return getRowHeightAt(width);
    }

    default int getPreferredWidth() {
        return getCellWidth();
    }

    default int getPreferredWidthFor(int height) {
        return getColumnWidth(height);
    }

    default int getMinimumHeight() {
        return getRowHeight();
    }

    // The same sizes, owner and painting as the layout peer that a panel is built on.

    default int rowHeight(int width) {
        return getRowHeightAt(width);
    }

    default int columnWidth(int height) {
        return getColumnWidth(height);
    }

    default int rowCount() {
        return getRowHeight();
    }

    default int columnCount() {
        return getCellWidth();
    }

    /** A box has nothing to work out before it is drawn: its sizes are fixed by its style. */
    default void layoutCell(DrawSurface surface) {
    }

    default void paint(DrawSurface surface) {
        paint((Canvas) surface);
    }

    default void layout(TextLayout2 area) {
        setOwner((UiHost) area);
    }
}
