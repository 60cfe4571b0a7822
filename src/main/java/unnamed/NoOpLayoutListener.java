/*
 * A shared layout with nothing in it: zero rows and columns, every row height and column width 0,
 * no point inside, and painting and cell layout that do nothing. layout only casts its argument to
 * DualHandlePanel.
 */
package unnamed;

public final class NoOpLayoutListener implements IntPairPredicate {
    /**
     * One instance can serve all callers, since the class holds no state.
     */
    public static final NoOpLayoutListener INSTANCE = new NoOpLayoutListener();
    public static final ModeDispatcher2 EMPTY_PADDING = new ModeDispatcher2((byte) 16);

    /** An empty grid holds no point. */
    @Override
    public final boolean test(int x, int y) {
        return false;
    }

    @Override
    public final int columnWidth(int column) {
        return 0;
    }

    @Override
    public final int rowCount() {
        return 0;
    }

    @Override
    public final int rowHeight(int row) {
        return 0;
    }

    @Override
    public final int columnCount() {
        return 0;
    }

    @Override
    public final void paint(DrawSurface surface) {
    }

    @Override
    public final void layoutCell(DrawSurface context) {
    }

    @Override
    public final void layout(TextLayout2 layout) {
        DualHandlePanel panel = (DualHandlePanel) layout;
    }
}
