package unnamed;

/**
 * The peer of a panel that shows one child as a viewport (ViewportController): it sizes and places
 * that child, draws behind it, and gives the panel's sizes under the layout peer's names.
 */
public interface ViewportLayout extends ComponentSource {

    /** Sizes and places the panel's first child. */
    void layoutViewport();

    void drawViewport(DrawSurface surface);

    /** Takes the panel that this peer lays out. */
    void attach(TextLayout2 container);

    default int rowHeight(int width) {
        return preferredHeightFor(width);
    }

    default int columnWidth(int height) {
        return preferredWidthFor(height);
    }

    default int rowCount() {
        return preferredHeight();
    }

    default int columnCount() {
        return preferredWidth();
    }

    default void layoutCell(DrawSurface surface) {
        prepare(surface);
    }

    default void paint(DrawSurface surface) {
        drawViewport(surface);
    }

    default void layout(TextLayout2 area) {
        attach(area);
    }
}
