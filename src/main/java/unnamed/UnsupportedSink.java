/*
 * Draws nothing and lays out nothing, keeping only the TabbedGroup it is laid out in. Each size
 * query throws NullPointerException, as throwing null does in Java.
 */
package unnamed;

public final class UnsupportedSink implements Stoppable {
    public final CanvasLayer parent;
    public TabbedGroup target;

    public UnsupportedSink(CanvasLayer host) {
        this.parent = host;
    }

    @Override
    public final void paint(DrawSurface graphics) {

    }

    @Override
    public final void layoutCell(DrawSurface canvas) {
        // do nothing
    }

    @Override
    public final void layout(TextLayout2 elt) {
        // An element of any other type fails here with ClassCastException.
        target = (TabbedGroup) elt;
    }

    @Override
    public final int columnWidth(int height) {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }

    @Override
    public final int rowHeight(int width) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }
}
