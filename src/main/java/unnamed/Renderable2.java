package unnamed;

public interface Renderable2 extends Content, Drawable {
    void attach(NestedScreen screen);

    /** Taken off the widget tree: the widget's own detach, which the drawable side's hold gives way to. */
    @Override
    void onDetach();

    /** The hint text that the window shows for the widget while it is the pending one. */
    CharSequence getText();

    // Sizes that both the widget and the drawable side declare: one answer serves both.
    @Override
    int getMinWidth();

    @Override
    int getMinHeight();

    @Override
    int getPreferredWidth(int height);

    @Override
    int getPreferredHeight(int width);

    /**
     * Drawn as a drawable (a hint or a button set in a row of drawables): the widget draws itself
     * at the box's corner, on a full drawing surface; on a plain canvas it has nothing to draw.
     */
    @Override
    default void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        if (canvas instanceof DrawSurface) {
            DrawSurface surface = (DrawSurface) canvas;
            surface.pushTranslate(x, y);
            draw(surface);
            surface.popTranslate();
        }
    }

    /** The name stands for a refresh of the widget's subtree and for a retain of the drawable: both run. */
    @Override
    default void refresh() {
        Content.super.refresh();
        Drawable.super.refresh();
    }

    @Override
    default int getPreferredWidth() {
        return getMinWidth();
    }

    @Override
    default int getMinimumHeight() {
        return getMinHeight();
    }

    @Override
    default int getPreferredWidthFor(int height) {
        return getPreferredWidth(height);
    }

    @Override
    default int getWidthForHeight(int height) {
        return getPreferredWidth(height);
    }

    @Override
    default int getHeightForWidth(int width) {
        return getPreferredHeight(width);
    }

    @Override
    default int widthFor(int height) {
        return getPreferredWidth(height);
    }

    @Override
    default int heightFor(int width) {
        return getPreferredHeight(width);
    }

    @Override
    default int measureWidth(int height) {
        return getPreferredWidth(height);
    }

    @Override
    default int measureHeight(int width) {
        return getPreferredHeight(width);
    }
}
