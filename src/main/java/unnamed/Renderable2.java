package unnamed;

public interface Renderable2 extends Content, Drawable {
    void attach(NestedScreen screen);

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
