/*
 * Wraps one child drawable and draws it twice: a translucent copy offset by one pixel, then a
 * stroked copy whose style follows pressed. Every size query is passed straight to the child and
 * gives 0 when there is none.
 */
package unnamed;

public final class StyledBorder extends BaseWrapper {
    public static final SegmentSelector NORMAL_STYLE;
    public static final SegmentSelector PRESSED_STYLE;
    public boolean pressed;
    
    public StyledBorder(final SizeBoundsWrapper wrapper) {
        // super.setChild is called directly because this class's setChild throws a
        // NullPointerException on every call, so the child is fixed at construction.
        super.setChild(wrapper);
        this.pressed = false;
    }
    
    @Override
    public final void draw(final Canvas3 canvas, final int x, final int y, final int width, final int height, final long time) {
        final Drawable child = super.child;
        if (child != null) {
            // shadow pass one pixel up and left, then the outlined pass
            canvas.setAlpha(1342177280);
            // Widths and heights are not enlarged for this offset, so the copy reaches one pixel
            // above and left of the given bounds.
            child.drawAt(canvas, x - 1, y - 1, width, height, time);
            canvas.popState();
            canvas.setStroke(this.pressed ? StyledBorder.PRESSED_STYLE : StyledBorder.NORMAL_STYLE);
            child.drawAt(canvas, x, y, width, height, time);
            canvas.commit();
        }
    }
    
    @Override
    public final int heightFor(final int n) {
        final Drawable child = super.child;
        if (child != null) {
            return child.getPreferredHeight(n);
        }
        return 0;
    }
    
    @Override
    public final int getWidth() {
        final Drawable child = super.child;
        if (child != null) {
            return child.getPreferredWidth();
        }
        return 0;
    }
    
    @Override
    public final int widthFor(final int n) {
        final Drawable child = super.child;
        if (child != null) {
            return child.getPreferredWidthFor(n);
        }
        return 0;
    }
    
    @Override
    public final int getHeight() {
        final Drawable child = super.child;
        if (child != null) {
            return child.getHeight();
        }
        return 0;
    }
    
    @Override
    public final void setChild(final Drawable child) {
        throw null;
    }
    
    static {
        // Both styles are built once and differ only in their sixth argument.
        final PositionMode mode = PositionMode.RELATIVE;
        NORMAL_STYLE = SegmentSelector.create(0.5f, 0.5f, -1, 1.0f, 1.0f, -6250336, mode);
        PRESSED_STYLE = SegmentSelector.create(0.5f, 0.5f, -1, 1.0f, 1.0f, -11513776, mode);
    }
}
