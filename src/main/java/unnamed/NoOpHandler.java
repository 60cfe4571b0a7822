/*
 * A Stoppable with empty paint and layoutCell bodies, offered as the shared INSTANCE. Its four
 * size queries end in throw null, which raises NullPointerException. layout only casts its
 * argument, so anything but a ChildLayoutPanel there throws ClassCastException.
 */
package unnamed;

public final class NoOpHandler implements Stoppable {

    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte)16);

    @Override
    public void paint(DrawSurface layoutInfo) {
    }

    @Override
    public int columnWidth(int columnIndex) {
        throw null;
    }

    @Override
    public int rowCount() {
        throw null;
    }

    @Override
    public int rowHeight(int rowIndex) {
        throw null;
    }

    @Override
    public int columnCount() {
        throw null;
    }

    @Override
    public void layoutCell(DrawSurface layoutInfo) {
    }

    @Override
    public void layout(TextLayout2 textLayout) {
        ChildLayoutPanel panel = (ChildLayoutPanel) textLayout;
    }
}
