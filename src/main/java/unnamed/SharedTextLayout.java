package unnamed;

/**
 * A layer that draws a bitmap (layout) through a texture made from it with the given filter (key),
 * at the bitmap's size. The texture (handle) is made when the first hold is taken and freed when
 * the last hold is given back, so a viewer that shows the layer owns it only while it is shown;
 * refCount counts the holds.
 */
public final class SharedTextLayout extends AbstractTileLayer {
    public ExtendedInterface handle;
    public int refCount;
    public BitmapBase layout;
    public FilterMode key;

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        ExtendedInterface texture = this.handle;
        // Without a hold there is no texture, and nothing is drawn.
        if (texture == null) {
            return;
        }
        texture.drawRegion(canvas, x, y, width, height, 0, 0, texture.getWidth(), texture.getHeight(), time);
    }

    @Override
    public final int getWidth() {
        return layout != null ? layout.getWidth() : 0;
    }

    @Override
    public final int getHeight() {
        return layout != null ? layout.getHeight() : 0;
    }

    @Override
    public final int widthFor(int height) {
        return getWidth();
    }

    @Override
    public final int heightFor(int width) {
        return getHeight();
    }

    /** The first hold makes the texture from the bitmap as it is now. */
    @Override
    public final void retain() {
        if (this.refCount++ == 0 && this.layout != null) {
            FilterMode filter = this.key != null ? this.key : Texture.DEFAULT_STYLE;
            this.handle = GameContext.getPlatform().createTexture(this.layout.asByteBitmap(), filter, false);
        }
    }

    /** The last hold given back frees the texture. */
    @Override
    public final void release() {
        if (this.refCount <= 0) {
            return;
        }
        if (--this.refCount == 0) {
            ExtendedInterface texture = this.handle;
            this.handle = null;
            if (texture != null) {
                texture.release();
            }
        }
    }
}
