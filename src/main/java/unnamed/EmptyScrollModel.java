/*
 * A content handler that paints nothing and lays out nothing. Each of its size queries executes
 * throw null, which raises a NullPointerException, so callers must not ask it for cells.
 */
package unnamed;

public final class EmptyScrollModel implements ContentHandler {
    public static final ModeDispatcher2 NO_OP_TAG = new ModeDispatcher2((byte) 16);

    @Override
    public final void paint(DrawSurface g) {

    }

    @Override
    public final void layoutCell(DrawSurface g) { }

    @Override
    public final void layout(TextLayout2 layoutContext) {
        // A layout context that is not a PaddedContainer fails here with a ClassCastException.
        PaddedContainer container = (PaddedContainer) layoutContext;
    }

    @Override
    public final int columnWidth(int index) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }

    @Override
    public final int rowHeight(int index) {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }
}
