/*
 * Holds a fixed set of layout and style values for a canvas layer, all set once in the constructor
 * and final afterwards. As an ActionSupplier, get does not read any of them and answers the shared
 * CanvasLayer.EMPTY.
 */
package unnamed;

/**
 * The look of a canvas layer: its margins and depth, clip insets, grid size, gap, sound, font with
 * the text styles of both axes, label position, and four offsets and sources with their views.
 */
public final class CanvasLayerProvider implements ActionSupplier {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int depth;
    public final Insets2 clip;
    public final BoxSize grid;
    public final IntOption gap;
    public final SoundPlayer buffer;
    public final TextMeasurer measurer;
    public final TextStyle xMapping;
    public final TextStyle yMapping;
    public final LabelPosition align;
    /**
     * Four groups of offset and source follow, each numbered 0 to 3; only groups 0 to 2 carry a
     * matrix.
     */
    public final int offset0;
    public final BoxSize source0;
    public final Drawable matrix0;
    public final int offset1;
    public final BoxSize source1;
    public final Drawable matrix1;
    public final int offset2;
    public final BoxSize source2;
    public final Drawable matrix2;
    public final int offset3;
    public final BoxSize source3;
    /**
     * Group 3 has no matrix of its own, and start and end close the list of drawables.
     */
    public final Drawable start;
    public final Drawable end;

    /**
     * Stores every argument as given in declaration order; none is checked, so a null clip, grid,
     * style or drawable stays null.
     */
    public CanvasLayerProvider(int left, int top, int right, int bottom, int depth, Insets2 clip, BoxSize grid, IntOption gap, SoundPlayer buffer, TextMeasurer measurer, TextStyle xMapping, TextStyle yMapping, LabelPosition align, int offset0, BoxSize source0, Drawable matrix0, int offset1, BoxSize source1, Drawable matrix1, int offset2, BoxSize source2, Drawable matrix2, int offset3, BoxSize source3, Drawable start, Drawable end) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.depth = depth;
        this.clip = clip;
        this.grid = grid;
        this.gap = gap;
        this.buffer = buffer;
        this.measurer = measurer;
        this.xMapping = xMapping;
        this.yMapping = yMapping;
        this.align = align;
        this.offset0 = offset0;
        this.source0 = source0;
        this.matrix0 = matrix0;
        this.offset1 = offset1;
        this.source1 = source1;
        this.matrix1 = matrix1;
        this.offset2 = offset2;
        this.source2 = source2;
        this.matrix2 = matrix2;
        this.offset3 = offset3;
        this.source3 = source3;
        this.start = start;
        this.end = end;
    }

    /**
     * Returns the same shared layer whatever this provider holds, so its values play no part in
     * what get gives.
     */
    @Override
    public final ModeDispatcher2 get() {
        return CanvasLayer.EMPTY;
    }
}
