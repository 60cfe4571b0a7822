package unnamed;

/**
 * One frame of a sprite-sheet animation: shown from startTime for duration milliseconds, it draws
 * the sheet's source rectangle (srcX, srcY, srcWidth, srcHeight) at (offsetX, offsetY) with size
 * width x height, tinted by color (-1 draws it untinted). A group of frames (GroupNode) measures
 * its extent from the frames' extents: the outer edge is offset plus size, the inset the offset.
 */
public final class AnimationFrame extends AppHelpers {
    public final int startTime;
    public final int duration;
    public final int offsetX;
    public final int offsetY;
    public final int width;
    public final int height;
    public final int srcX;
    public final int srcY;
    public final int srcWidth;
    public final int srcHeight;
    public final int color;

    public AnimationFrame(int startTime, int duration, int offsetX, int offsetY, int width, int height,
            int srcX, int srcY, int srcWidth, int srcHeight, int color) {
        this.startTime = startTime;
        this.duration = duration;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.srcX = srcX;
        this.srcY = srcY;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.color = color;
    }

    @Override
    public final float getOuterHeight() {
        return this.offsetY + this.height;
    }

    @Override
    public final float getOuterWidth() {
        return this.offsetX + this.width;
    }

    @Override
    public final float getInsetHeight() {
        return this.offsetY;
    }

    @Override
    public final float getInsetWidth() {
        return this.offsetX;
    }
}
