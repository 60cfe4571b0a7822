/*
 * A box model that takes its four margins from an Insets2 and every row height and column width
 * from one BoxSize, then paints its Drawable over its owner's full width and height. setOwner must
 * run before paint, because paint reads the owner's size. The owner must be a PaddedLayout, or the
 * cast in setOwner throws.
 */
package unnamed;

public final class LayoutBox implements BoxModel {

    public static final ModeDispatcher2 DEFAULT_SIZE = new ModeDispatcher2((byte) 16);
    /** The key that a theme keeps the box style under, the same as DEFAULT_SIZE. */
    public static final ModeDispatcher2 STYLE_KEY = DEFAULT_SIZE;

    public final Insets2 bounds;
    public final BoxSize dimensions;
    public final Drawable renderer;
    public PaddedLayout owner;

    public LayoutBox(ServiceBinding binding) {
        this.bounds = binding.first;
        this.dimensions = binding.second;
        this.renderer = binding.third;
    }

    @Override
    public final void setOwner(UiHost owner) {
        this.owner = (PaddedLayout) owner;
    }

    @Override
    public final int getMarginTop() {
        return this.bounds.top;
    }

    @Override
    public final int getMarginBottom() {
        return this.bounds.bottom;
    }

    @Override
    public final int getMarginLeft() {
        return this.bounds.left;
    }

    @Override
    public final int getMarginRight() {
        return this.bounds.right;
    }

    @Override
    public final int getRowHeight() {
        return this.dimensions.height;
    }

    @Override
    public final int getRowHeightAt(int row) {
        // The row argument is ignored, so all rows share one height, and getColumnWidth likewise
        // ignores its column.
        return this.dimensions.height;
    }

    @Override
    public final int getColumnWidth(int column) {
        return this.dimensions.width;
    }

    @Override
    public final int getCellWidth() {
        return this.dimensions.width;
    }

    @Override
    public final void paint(Canvas canvas) {
        BaseWidget owner = this.owner;
        int width = owner.width;
        int height = owner.height;

        // The canvas clock is passed so that the Drawable can animate.
        long time = canvas.currentTime();
        this.renderer.draw(canvas, 0, 0, width, height, time);
    }

    @Override
    public final void postPaint(Canvas canvas) {
    }
}
