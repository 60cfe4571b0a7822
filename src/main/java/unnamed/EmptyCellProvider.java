/*
 * Cell provider with no content: it reports zero rows and columns and zero sizes, matches no cell
 * pair, and its paint and layout steps draw and place nothing.
 */
package unnamed;

public final class EmptyCellProvider implements IntPairPredicate, LayoutMetrics {

    public static final ModeDispatcher2 EMPTY_STYLE = new ModeDispatcher2((byte) 16);

    @Override
    public final boolean test(int column, int row) {
        // No (column, row) pair ever matches.
        return false;
    }

    @Override
    public final int rowHeight(int index) {
        return 0;
    }

    @Override
    public final int rowCount() {
        return 0;
    }

    @Override
    public final int columnWidth(int index) {
        return 0;
    }

    @Override
    public final int columnCount() {
        return 0;
    }

    @Override
    public final void paint(DrawSurface target) {
    }

    @Override
    public final void layoutCell(DrawSurface target) {
    }

    @Override
    public final void layout(TextLayout2 content) {
        // Besides the cast, nothing is done; any content that is not a ViewComponent makes it
        // throw ClassCastException.
        ViewComponent container = (ViewComponent) content;
    }
}
