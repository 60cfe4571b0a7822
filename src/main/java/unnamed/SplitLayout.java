/*
 * Three-part stretchable border cut from one canvas: the constructor cuts a first, middle and last
 * piece, side by side for kind 0 and stacked for kind 1, and records the sizes of the fixed end
 * pieces. draw gives the end pieces those recorded sizes and stretches the middle piece, tiled
 * when built with tiled, over the space left between them. The size queries read the same fields,
 * retain clears the three pieces' caches and release recycles them.
 */
package unnamed;

public final class SplitLayout extends AbstractTileLayer {

    public final byte kind;

    public final AbstractTileLayer middle;
    public final ImageDrawable last;
    public final ImageDrawable first;

    /**
     * Kind 0: the width of the first piece; kind 1: the widest of the three pieces. Never
     * negative.
     */
    public final int primarySize;
    /**
     * Kind 0: the width of the last piece; kind 1: the height of the first piece. Never negative.
     */
    public final int leadSize;
    /**
     * Kind 0: the tallest of the three pieces; kind 1: the height of the last piece. Never
     * negative.
     */
    public final int trailSize;
    /**
     * The border's fixed height (getHeight()): the height that the sliding menu panel paints it at
     * over its full width (KindedTask kind 0).
     */
    public final int y;

    /**
     * Stacked, x to x2 is the shared column and y, y2, y3, y4 split it into first, middle and
     * last; side by side, x, x2, y and y2 split the row and y3 to y4 is the shared band.
     */
    public SplitLayout(Canvas2 canvas, int x, int x2, int y, int y2, int y3, int y4,
            boolean tiled, byte kind) {
        this.kind = kind;
        switch (kind) {

        case 1: {
            int width = x2 - x;
            first = new ImageDrawable(x, y, width, y2 - y, canvas);
            middle = tiled ? new TiledDecorator(x, y2, width, y3 - y2, canvas) : new ImageDrawable(x, y2, width, y3 - y2, canvas);
            last = new ImageDrawable(x, y3, width, y4 - y3, canvas);

            // The stacked width is the largest of the three widths floored at 0, the middle read
            // through getMinWidth: widths 12, 8 and 20 give 20, and all non-positive widths give
            // 0.
            int primary = 0;
            int size = first.width;
            if (size > 0) {
                primary = size;
            } else {
                size = 0;
            }
            if (middle.getMinWidth() > size) {
                size = middle.getMinWidth();
                primary = size;
            }
            int len = last.width;
            if (len > size) {
                primary = len;
            }
            primarySize = primary;

            int lead = 0;
            len = first.height;
            if (len > 0) {
                lead = len;
            }
            leadSize = lead;

            int trail = 0;
            len = last.height;
            if (len > 0) {
                trail = len;
            }
            trailSize = trail;
            break;
        }

        default: {
            int height = y4 - y3;
            first = new ImageDrawable(x, y3, x2 - x, height, canvas);
            middle = tiled ? new TiledDecorator(x2, y3, y - x2, height, canvas) : new ImageDrawable(x2, y3, y - x2, height, canvas);
            last = new ImageDrawable(y, y3, y2 - y, height, canvas);

            // The band height is the tallest of the three heights floored at 0, the middle read
            // through getHeightTotal.
            int trail = 0;
            int size = first.height;
            if (size > 0) {
                trail = size;
            } else {
                size = 0;
            }
            if (middle.getHeightTotal() > size) {
                size = middle.getHeightTotal();
                trail = size;
            }
            int len = last.height;
            if (len > size) {
                trail = len;
            }
            trailSize = trail;

            int primary = 0;
            len = first.width;
            if (len > 0) {
                primary = len;
            }
            primarySize = primary;

            int lead = 0;
            len = last.width;
            if (len > 0) {
                lead = len;
            }
            leadSize = lead;
        }
        }
        // Must come last, since getHeight reads kind, leadSize and trailSize, which are only set
        // above.
        this.y = getHeight();
    }

    /** Paints the border into the box at the time of the frame being drawn (the sliding menu panel's background). */
    public final void paint(Canvas canvas, int x, int y, int w, int h) {
        paint(canvas, x, y, w, h, canvas.getTime());
    }

    /** The same as paint, under the name the achievement banner draws its background by (ViewProviderPanel). */
    public final void drawPatch(DrawSurface surface, int x, int y, int w, int h) {
        paint(surface, x, y, w, h);
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int w, int h, long time) {
        switch (kind) {

        // Side by side: with primarySize 10, leadSize 10 and w 100, first fills x to x+10, middle
        // x+10 to x+90 and last x+90 to x+100. When w is below primarySize + leadSize, m is
        // negative and only the first piece is drawn, still at its full width.
        case 0: {
            int tmp = primarySize;
            int m = w - tmp - leadSize;
            int l = x + tmp;
            int end = l + m;
            first.layout(canvas, x, y, tmp, h, time);
            if (m >= 0) {
                middle.layout(canvas, l, y, m, h, time);
                last.layout(canvas, end, y, leadSize, h, time);
            }
            break;
        }

        // Stacked: the same split along y, with leadSize at the top, trailSize at the bottom and
        // the middle taking h minus both; if h is too small, only the top piece is drawn.
        default: {
            int tmp = leadSize;
            int a = h - tmp - trailSize;
            int l = y + tmp;
            int end = l + a;
            first.layout(canvas, x, y, w, tmp, time);
            if (a >= 0) {
                middle.layout(canvas, x, l, w, a, time);
                last.layout(canvas, x, end, w, trailSize, time);
            }
        }
        }
    }

    /**
     * Both branches clear the caches of all three pieces.
     */
    @Override
    public final void retain() {
        switch (kind) {
        case 0:
            first.clearCache();
            middle.clearCache();
            last.clearCache();
            break;
        default:
            first.clearCache();
            middle.clearCache();
            last.clearCache();
        }
    }

    /**
     * Both branches recycle all three pieces.
     */
    @Override
    public final void release() {
        switch (kind) {
        case 0:
            first.recycle();
            middle.recycle();
            last.recycle();
            break;
        default:
            first.recycle();
            middle.recycle();
            last.recycle();
        }
    }

    /**
     * Kind 0 is as tall as its tallest piece; stacked borders add the two end heights, since the
     * middle piece stretches.
     */
    @Override
    public final int getHeight() {
        switch (kind) {
        case 0:
            return trailSize;
        default:
            return leadSize + trailSize;
        }
    }

    /**
     * Kind 0 reports only the two end widths, since the middle stretches; stacked borders report
     * the widest piece.
     */
    @Override
    public final int getWidth() {
        switch (kind) {
        case 0:
            return primarySize + leadSize;
        default:
            return primarySize;
        }
    }

    /**
     * Only kind 0 gives a height that does not depend on the width; other kinds defer to the
     * superclass.
     */
    @Override
    public final int heightFor(int width) {
        switch (kind) {
        case 0:
            return trailSize;
        default:
            return super.heightFor(width);
        }
    }

    /**
     * Only kind 1 gives a width that does not depend on the height; other kinds defer to the
     * superclass.
     */
    @Override
    public final int widthFor(int height){
        switch (kind) {
        case 1:
            return primarySize;
        default:
            return super.widthFor(height);
        }
    }

}
