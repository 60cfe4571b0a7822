/*
 * Tiles one rectangle of a Canvas2 source across a target box. draw first normalizes the source
 * rectangle and the box, then repeats the region row by row and clips the last column and row.
 * retain and release change refCount and pass the call on to the source. All size queries return
 * 0.
 */
package unnamed;

public final class TiledDecorator extends AbstractTileLayer {
    public final Canvas2 source;
    public final int originX;
    public final int originY;
    public final int stepX;
    public final int stepY;

    /**
     * Goes up by one on each retain and down by one on each release.
     */
    public int refCount;

    public TiledDecorator(final int left, final int top, final int right, final int bottom, final Canvas2 drawable) {
        this.refCount = 0;
        this.source = drawable;
        this.originX = left;
        this.originY = top;
        this.stepX = right;
        this.stepY = bottom;
        if (drawable != null) {
            for (int j = 0; j < this.refCount; ++j) {
                this.source.retain();
            }
        }
    }

    @Override
    public final void draw(final Canvas3 graphics, int x, int y, int width, int height, final long time) {
        drawing:
        {
            if (this.source == null) {
                break drawing;
            }
            int left = this.originX;
            int right = this.stepX;
            // A negative step flips the rectangle so it starts at the other edge. For example,
            // origin 10 with step -4 gives left 6 and width 4.
            if (right < 0) {
                left += right;
                right = -right;
            }
            int top = this.originY;
            int bottom = this.stepY;
            if (bottom < 0) {
                top += bottom;
                bottom = -bottom;
            }
            // A zero step is raised to 1, so the tiling loops always move forward.
            if (right == 0) {
                right = 1;
            }
            if (bottom == 0) {
                bottom = 1;
            }
            // A negative width flips the box leftward: x 50 with width -20 becomes x 30 with width
            // 20.
            if (width < 0) {
                width = -width;
                x += -width;
            }
            if (height < 0) {
                height = -height;
                y += -height;
            }
            final int x2 = x + width;
            final int y2 = y + height;
            while (y < y2) {
                int x3;
                for (x3 = x; x3 < x2; x3 += right) {
                    // The last tile in a row or column is clipped to what remains. For example, a
                    // box 10 wide with tiles 4 wide draws widths 4, 4 and 2. The source region has
                    // the same size as its destination, so nothing is scaled.
                    int visW = x2 - x3;
                    if (visW >= right) {
                        visW = right;
                    }
                    int visH = y2 - y;
                    if (visH >= bottom) {
                        visH = bottom;
                    }
                    this.source.drawRegion(graphics, x3, y, visW, visH, left, top, visW, visH, time);
                }
                y += bottom;
            }
        }
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int widthFor(final int index) {
        return 0;
    }

    @Override
    public final int heightFor(final int index) {
        return 0;
    }

    @Override
    public final void retain() {
        ++this.refCount;

        Lifecycle2 drawable = this.source;
        if (drawable != null) {
            drawable.retain();
        }

    }

    @Override
    public final void release() {
        --this.refCount;
        Overlay drawable = this.source;
        if (drawable != null) {
            drawable.release();
        }

    }
}
