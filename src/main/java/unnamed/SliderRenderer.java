/*
 * Every size query reads owner.image again, so a picture swapped after layout is picked up. With
 * no picture, all counts and sizes are 0 and paint draws nothing.
 */
package unnamed;

/**
 * Sizes and paints an ImageWidget from its picture; owner must be set before any other call.
 */
public final class SliderRenderer implements IntPairPredicate {
    
    /**
     * All three constants refer to one dispatcher instance.
     */
    public static final ModeDispatcher2 CALLBACK = new ModeDispatcher2((byte) 16);
    public static final ModeDispatcher2 DEFAULT_TYPE = CALLBACK;
    public static final ModeDispatcher2 KEY = CALLBACK;
    
    public ImageWidget owner;

    @Override
    public final void layout(TextLayout2 w) {
        owner = (ImageWidget) w;
    }

    @Override
    public final boolean test(int x, int y) { return false; }

    @Override
    public final int columnWidth(int i) {
        Drawable picture = owner.image;
        return picture != null ? picture.widthFor(i) : 0;
    }

    @Override
    public final int rowCount() {
        Drawable picture = owner.image;
        return picture != null ? picture.getHeight() : 0;
    }

    @Override
    public final int rowHeight(int j) {
        Drawable picture = owner.image;
        return picture != null ? picture.heightFor(j) : 0;
    }

    @Override
    public final int columnCount() {
        Drawable picture = owner.image;
        return picture != null ? picture.getWidth() : 0;
    }

    @Override
    public final void paint(DrawSurface g) {
        var r = owner;
        Drawable picture = r.image;
        if (picture != null) {
            // The picture is stretched over the widget's full width and height and given the
            // surface's time.
            picture.draw(g, 0, 0, r.width, r.height, g.getTime());
        }
    }
    @Override
    public final void layoutCell(DrawSurface canvas) {}
}
