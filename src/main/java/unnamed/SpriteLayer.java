package unnamed;

/**
 * Layers that image previews put under a picture: TRANSPARENT_IMAGE_LAYER is the grey and white
 * checkerboard that shows through the transparent pixels of an image (as the atlas viewer shows).
 */
public final class SpriteLayer {
    public static final Drawable TRANSPARENT_IMAGE_LAYER = CheckerboardRenderer.INSTANCE;

    private SpriteLayer() {
    }
}
