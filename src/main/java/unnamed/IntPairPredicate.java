package unnamed;

/**
 * The layout root of a laid-out element: it lays out and paints a grid of cells and tests whether a
 * point lies on it.
 */
public interface IntPairPredicate extends NodeMarker {
    boolean test(int x, int y);

    int columnCount();

    int columnWidth(int index);

    int rowCount();

    int rowHeight(int index);

    void layout(TextLayout2 layout);

    void layoutCell(DrawSurface surface);

    void paint(DrawSurface surface);

    /** Tells the root which widget it lays out for; null lets it go. */
    default void setOwner(TextLayout2 owner) {
        layout(owner);
    }

    default boolean contains(int x, int y) {
        return test(x, y);
    }

    /** The first drawing pass, as BaseWidget runs it: the root draws only on a full drawing surface. */
    default void applyOverlay(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            paint((DrawSurface) canvas);
        }
    }

    /** The second drawing pass, run after the first. */
    default void setRenderer(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            layoutCell((DrawSurface) canvas);
        }
    }

    default int getMinWidth() {
        return columnCount();
    }

    default int getMinHeight() {
        return rowCount();
    }

    default int getPreferredWidth(int height) {
        return columnWidth(height);
    }

    default int getPreferredHeight(int width) {
        return rowHeight(width);
    }
}
