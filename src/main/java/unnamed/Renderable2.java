package unnamed;

public interface Renderable2 extends Content, Drawable {
    void attach(NestedScreen screen);

    // Sizes that both the widget and the drawable side declare: one answer serves both.
    @Override
    int getMinWidth();

    @Override
    int getMinHeight();

    @Override
    int getPreferredWidth(int height);

    @Override
    int getPreferredHeight(int width);

    @Override
    default int measureWidth(int height) {
        return getPreferredWidth(height);
    }

    @Override
    default int measureHeight(int width) {
        return getPreferredHeight(width);
    }
}
