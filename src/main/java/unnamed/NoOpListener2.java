/*
 * A ContentHandler with no content. layout, paint and layoutCell do nothing visible, while
 * columnCount, rowCount, rowHeight and columnWidth throw NullPointerException, so callers must not
 * ask it for grid sizes. INSTANCE is a shared instance.
 */
package unnamed;

public final class NoOpListener2 implements ContentHandler {
//--------------------------------------------------------------------------------------------------
    public static final NoOpListener2 INSTANCE = new NoOpListener2();
//--------------------------------------------------------------------------------------------------
    public static final ModeDispatcher2 POOL =
    new ModeDispatcher2((byte) 16);
//--------------------------------------------------------------------------------------------------
    @Override
    public final int columnCount() { throw null; }
    @Override
    public final void layout(TextLayout2 bounds) {
        // The cast throws ClassCastException when bounds is not a LayoutWrapper.
        LayoutWrapper ptr = (LayoutWrapper) bounds;
    }
    @Override
    public final int rowCount() { throw null; }
    @Override
    public final int rowHeight(int index) { throw null; }
    @Override
    public final int columnWidth(int index) { throw null; }
    @Override
    public final void paint(DrawSurface canvas) {
    }
    @Override
    public final void layoutCell(DrawSurface dc) {
    }
}
