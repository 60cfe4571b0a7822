package unnamed;

/**
 * Turns a sized renderable (a LayoutMetrics, such as the SizedRenderable that GameScene builds
 * around the loading animation) into a Drawable, so that the loading and progress indicators can
 * hold it as their icon.
 */
public final class RenderUtil {

    private RenderUtil() {
    }

    /**
     * The drawable's natural size is the renderable's preferred size; drawing moves the surface
     * to (x, y), paints the renderable there and steps the transform back. The renderable paints
     * at the size it was laid out to (its own size until laid out), whatever size is asked.
     */
    public static Drawable wrap(LayoutMetrics content) {
        return new RenderableDrawable(content);
    }

    private static final class RenderableDrawable implements Drawable {
        private final LayoutMetrics content;

        RenderableDrawable(LayoutMetrics content) {
            this.content = content;
        }

        @Override
        public int getWidth() {
            return content.preferredWidth();
        }

        @Override
        public int getHeight() {
            return content.preferredHeight();
        }

        @Override
        public int widthFor(int height) {
            return content.preferredWidthFor(height);
        }

        @Override
        public int heightFor(int width) {
            return content.preferredHeightFor(width);
        }

        @Override
        public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
            DrawSurface surface = (DrawSurface) canvas;
            surface.pushTranslate(x, y);
            content.prepare(surface);
            content.paint(surface);
            surface.popTranslate();
        }
    }
}
