package unnamed;

/**
 * A view that paints one layer (a checkerboard, a bitmap layer) over its whole bounds and takes the
 * layer's size, as IconView does. The view holds the layer from when it is made until it is
 * disposed, so a layer that loads a texture keeps it while it is shown.
 */
public final class RendererContent extends IconView {
    public final Drawable layer;

    public RendererContent(Drawable layer) {
        super(layer);
        this.layer = layer;
        if (layer != null) {
            layer.retain();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if (this.layer != null) {
            this.layer.release();
        }
    }
}
