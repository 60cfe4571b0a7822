package unnamed;

/**
 * The theme's image layer: a FrameRenderer built from the ImageLayerProvider registered under
 * DEFAULT_KEY, under the name that ThemeFactory makes it by.
 */
public final class ImageLayer extends FrameRenderer {
	public ImageLayer(ImageLayerProvider provider) {
		super(provider);
	}
}
