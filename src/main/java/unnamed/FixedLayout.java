/*
 * A NodeMarker that measures as 0 in every dimension and paints nothing. Its layout method only
 * casts the view. Instances carry a kind byte, and DEFAULT has kind 0; the private draw methods
 * have empty bodies.
 */
package unnamed;

public final class FixedLayout implements NodeMarker {

    public final byte kind;

    public FixedLayout(byte kind) {
        this.kind = kind;
    }

    public static final FixedLayout DEFAULT = new FixedLayout((byte) 0);

    /**
     * FIXED is a ModeDispatcher2 created with tag 16, not a FixedLayout instance.
     */
    public static final ModeDispatcher2 FIXED = new ModeDispatcher2((byte) 16);

    private void drawFrame(DrawSurface renderer) {
    }

    private void drawText(DrawSurface renderer) {
    }

    private void drawIcon(DrawSurface renderer) {
    }

    private void drawShadow(DrawSurface renderer) {
    }

    @Override
    public int columnWidth(int constraint) {
        // All four size queries return 0 whatever the input, so this marker never asks for space.
        return 0;
    }

    @Override
    public int rowCount() {
        return 0;
    }

    @Override
    public int rowHeight(int width) {
        return 0;
    }

    @Override
    public int columnCount() {
        return 0;
    }

    @Override
    public void paint(DrawSurface g) {
    }

    @Override
    public void layoutCell(DrawSurface g) {
    }

    /**
     * Both branches only cast the view to LayoutPanel (a ContainerWrapper or a BaseContainerView), so a view of any other type throws
     * ClassCastException whatever the kind is.
     */
    @Override
    public void layout(TextLayout2 view) {
        switch (kind) {
            case 0: {
                LayoutPanel node = (LayoutPanel) view;
            }
            break;
            default: {
                LayoutPanel node = (LayoutPanel) view;
            }
            break;
        }
    }
}
