package unnamed;

/**
 * The layout root of a laid-out element: it lays out and paints a grid of cells and tests whether a
 * point lies on it.
 */
public interface IntPairPredicate {
    boolean test(int x, int y);

    int columnCount();

    int columnWidth(int index);

    int rowCount();

    int rowHeight(int index);

    void layout(TextLayout2 layout);

    void layoutCell(DrawSurface surface);

    void paint(DrawSurface surface);
}
