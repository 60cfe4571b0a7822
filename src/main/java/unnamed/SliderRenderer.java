package unnamed;

/**
 * Sizes and paints a PictureBox from its pool J; owner must be set before any other call.
 */
public final class SliderRenderer implements IntPairPredicate {
    
    public static final ModeDispatcher2 CALLBACK = new ModeDispatcher2((byte) 16);
    public static final ModeDispatcher2 DEFAULT_TYPE = CALLBACK;
    
    public PictureBox owner;

    @Override
    public final void layout(TextLayout2 w) {
        owner = (PictureBox) w;
    }

    /**
     * Never reports a hit, so it takes no pointer input.
     */
    @Override
    public final boolean test(int x, int y) { return false; }

    @Override
    public final int columnWidth(int i) {
        // With no picture, every column, row, count and size reports 0, so the box lays out as
        // empty.
        Drawable picture = owner.J;
        return picture != null ? picture.widthFor(i) : 0;
    }

    @Override
    public final int rowCount() {
        Drawable picture = owner.J;
        return picture != null ? picture.getHeight() : 0;
    }

    @Override
    public final int rowHeight(int j) {
        Drawable picture = owner.J;
        return picture != null ? picture.heightFor(j) : 0;
    }

    @Override
    public final int columnCount() {
        Drawable picture = owner.J;
        return picture != null ? picture.getWidth() : 0;
    }

    @Override
    public final void paint(DrawSurface g) {
        var r = owner;
        Drawable picture = r.J;
        if (picture != null) {
            picture.J(g, 0, 0, r.z, r.I, g.b());
        }
    }
    @Override
    public final void layoutCell(DrawSurface canvas) {}
}
