/*
 * A LayoutContext that draws nothing: paint, layoutCell and layout ignore their arguments. The
 * four size queries execute throw null, which raises NullPointerException, so callers must not ask
 * this object for sizes.
 */
package unnamed;

public final class NoOpRenderer implements LayoutContext {
    public static final NoOpRenderer INSTANCE;
    public static final ModeDispatcher2 KEY;
    static {
        // Created once in the static block alongside KEY; the class has no instance fields, so the
        // single INSTANCE holds no state.
        INSTANCE = new NoOpRenderer();
        KEY = new ModeDispatcher2((byte) 16);
    }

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
