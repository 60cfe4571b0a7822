package unnamed;

/**
 * Builds drawables out of others: stack draws several over the same box, first at the bottom (a
 * checkerboard under an image), and center keeps one at its own size in the middle of its box.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static CenteredDrawable center(Drawable drawable) {
        return new CenteredDrawable(drawable);
    }

    public static Stack stack(Drawable... layers) {
        return new Stack(layers);
    }

    /**
     * Several drawables over one box, drawn in order. Its size is the largest of theirs, so a layer
     * without a size of its own (a fill) takes the size of the others.
     */
    public static final class Stack extends SizedElement {
        public final Drawable[] layers;

        public Stack(Drawable[] layers) {
            this.layers = layers;
        }

        @Override
        public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
            for (int i = 0; i < this.layers.length; i++) {
                this.layers[i].draw(canvas, x, y, width, height, time);
            }
        }

        @Override
        public final int getWidth() {
            int width = 0;
            for (int i = 0; i < this.layers.length; i++) {
                width = Math.max(width, this.layers[i].getWidth());
            }
            return width;
        }

        @Override
        public final int getHeight() {
            int height = 0;
            for (int i = 0; i < this.layers.length; i++) {
                height = Math.max(height, this.layers[i].getHeight());
            }
            return height;
        }

        @Override
        public final void retain() {
            for (int i = 0; i < this.layers.length; i++) {
                this.layers[i].retain();
            }
        }

        @Override
        public final void release() {
            for (int i = 0; i < this.layers.length; i++) {
                this.layers[i].release();
            }
        }
    }
}
