package unnamed;

/**
 * Takes its size and parent from the wrapped source tile map instead of keeping its own.
 */
public final class SourceWrapper2 extends BoxLayoutPanel {
    public final FileTable source;

    public SourceWrapper2(PlaceholderView view, FileTable source, int alpha) {
        super(view, ((TileMap) view.model).orientation, alpha);
        this.source = source;
    }

    @Override
    public final int getWidth() {
        return source.getWidth();
    }

    @Override
    public final int getHeight() {
        return source.getHeight();
    }

    @Override
    public final Component2 getParent() {
        return source.parent;
    }

    @Override
    public final void applyTheme(ThemeFactory window) {
        // Every theme change builds a fresh placeholder view from the source's current model.
        layoutCell(window, new PlaceholderView(source.getModel(), (byte) 3));
    }

    /** A new theme gives the box a fresh sizer built for the source's model (installSizer). */
    public final void layoutCell(ThemeFactory theme, PlaceholderView sizer) {
        installSizer(theme, sizer);
    }

}
