package unnamed;

/**
 * The look that adds nothing (a wrapper's background effect): painting and layout do nothing, and
 * every size is 0, so a wrapper takes its content's sizes.
 */
public final class EmptyRenderer implements NodeMarker {
    public static final EmptyRenderer INSTANCE = new EmptyRenderer();
    public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);
    public static final ModeDispatcher2 EMPTY_CONFIG = new ModeDispatcher2((byte) 16);

    @Override
    public final int columnWidth(final int n) {
        return 0;
    }

    @Override
    public final int rowCount() {
        return 0;
    }

    @Override
    public final int rowHeight(final int n) {
        return 0;
    }

    @Override
    public final int columnCount() {
        return 0;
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
