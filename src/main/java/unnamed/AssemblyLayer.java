/*
 * Drawable element for one chosen avatar layer. It copies the image's decoder into a MovieFrame,
 * replaces the frame's bitmap with a colour-filtered redraw, and hands drawing, sizing and
 * start/stop to that frame. The two-int constructor wraps a new bitmap of the given size with no
 * colour, no listener and indexes -1, which Assembly uses for blank parts.
 */
package unnamed;

public final class AssemblyLayer extends SizedElement {

    public final ImageResource layer;
    public final ColorFilter color;

    public final MovieFrame renderer;

    /**
     * From Assembly, rowIndex is the generator layer's index and colIndex the chosen image's
     * region id; both are -1 for blank layers.
     */
    public final int rowIndex;
    public final int colIndex;

    public final ComparableValue2 listener;

    public AssemblyLayer(int width, int height) {
        this(
            ImageResource.wrapBitmap(BitmapBase.create(width, height),
                                     ImageFilter.INT_SMOOTH), null, null, -1, -1);
    }

    public AssemblyLayer(ImageResource layer, ColorFilter color
        , ComparableValue2 listener
        , int rowIndex
        , int colIndex) {
        this.layer = layer;
        this.color = color;

        // The renderer's source bitmap sets the size of the tinted copy made below.
        this.renderer =
            (MovieFrame) MovieFrame.DEFAULT_KIND.copy(layer.getDecoder());

        BitmapBase bitmap = BitmapBase.create(((BitmapBase) renderer.source).getWidth(),
                                           ((BitmapBase) renderer.source).getHeight());
        BitmapBase source = (BitmapBase) renderer.source;

        // A null colour is drawn with ColorFilter.NONE.
        ColorFilter colorIn = color == null ? ColorFilter.NONE : color;
        DateNavigator blendOp = BinaryIntOp.ADD;

        // Draw a tinted copy of the frame and use it in place of the original bitmap.
        bitmap.drawWithMode(source, 0, 0
            , new DiscoveryCashierAdapter((byte) 3, blendOp
                , colorIn, false));

        // From here on the renderer draws the filtered bitmap instead of its source.
        renderer.replaceBitmap(bitmap);

        this.listener = listener;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
    }

    @Override
    public void draw(Canvas3 com
        , int x
        , int y
        , int width
        , int height
        , long progress) {
        renderer.drawAt(com, x, y, width, height, progress);
    }

    @Override
    public synchronized void retain() {
        renderer.start();
    }

    @Override
    public synchronized void release() {
        renderer.stop();
    }

    /**
     * Sizes are those of the renderer, so they follow the copied frame, not the tinted bitmap
     * object.
     */
    @Override
    public int widthFor(int size) {
        return renderer.widthFor(size);
    }

    @Override
    public int getWidth() {
        return renderer.width;

    }

    @Override
    public int heightFor(int size) {
        return renderer.heightFor(size);
    }

    @Override
    public int getHeight() {
        return renderer.height;

    }
}
