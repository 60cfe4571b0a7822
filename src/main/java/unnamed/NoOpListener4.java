/*
 * Stoppable whose paint, layoutCell and layout methods do nothing. All four size queries, for
 * column width, column count, row height and row count, throw a NullPointerException through throw
 * null. INSTANCE is a shared instance.
 */
package unnamed;

public final class NoOpListener4 implements Stoppable {
    public static final NoOpListener4 INSTANCE = new NoOpListener4();
    public static final ModeDispatcher2 CODEC = new ModeDispatcher2((byte)16);

    @Override
    public final void paint(DrawSurface cj) {
    }

    @Override
    public final void layoutCell(DrawSurface cj) {
    }

    @Override
    public final void layout(TextLayout2 w) {
        FlowLayoutBase layout = (FlowLayoutBase)w;
    }

    @Override
    public final int columnWidth(int i) {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }

    @Override
    public final int rowHeight(int i) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }
}
