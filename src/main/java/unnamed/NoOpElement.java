/*
 * A content handler whose paint, cell layout and layout calls do nothing, shared through INSTANCE.
 */
package unnamed;

// The "null object" pattern
public final class NoOpElement implements ContentHandler {
    public static final NoOpElement INSTANCE = new NoOpElement();
    public static final ModeDispatcher2 PLACEHOLDER_INFO = new ModeDispatcher2((byte) 16);

    @Override
    public final void paint(DrawSurface c) {

    }

    @Override
    public final void layoutCell(DrawSurface c) {

    }

    @Override
    public final void layout(TextLayout2 element) {
        PanelTransition container = (PanelTransition) element;
    }

    /**
     * All four size queries run throw null, which throws a NullPointerException, so callers must
     * not ask this handler for its width, row count, row height or column count.
     */
    @Override
    public final int columnWidth(int width) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }

    @Override
    public final int rowHeight(int width) {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }
}
