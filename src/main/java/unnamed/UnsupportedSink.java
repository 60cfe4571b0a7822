package unnamed;

/**
 * Placeholder element that draws nothing and fails if asked for its size.
 */
public final class UnsupportedSink implements Stoppable {
    public final CanvasLayer parent;
    public TabbedGroup target;

    public UnsupportedSink(CanvasLayer host) {
        this.parent = host;
    }

    @Override
    public final void drawToLineCount(Canvas graphics) {

    }

    @Override
    public final void layoutCell(Canvas canvas) {
        // do nothing
    }

    @Override
    public final void layout(UiHost elt) {
        target = (TabbedGroup) elt;
    }

    @Override
    public final int widthForHeight(int height) {
        throw null;
    }

    @Override
    public final int preferredWidth() {
        throw null;
    }

    @Override
    public final int heightForWidth(int width) {
        throw null;
    }

    @Override
    public final int preferredHeight() {
        throw null;
    }
}
