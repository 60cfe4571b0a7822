package unnamed;

/**
 * Placeholder renderer that a layout starts with: painting and layout do nothing, and any size
 * query throws a NullPointerException, as with NoOpRenderer.
 */
public final class EmptyRenderer implements NodeMarker {
    public static final EmptyRenderer INSTANCE = new EmptyRenderer();
    public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);
    public static final ModeDispatcher2 EMPTY_CONFIG = new ModeDispatcher2((byte) 16);

    @Override
    public final int columnWidth(final int n) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }

    @Override
    public final int rowHeight(final int n) {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }

    @Override
    public final void paint(final DrawSurface batch) {
    }

    @Override
    public final void layoutCell(final DrawSurface batch) {
    }

    @Override
    public final void layout(final TextLayout2 buildListener) {
    }
}
