package unnamed;

/**
 * A picture widget over an image drawable: the picture that a row shows at its left (as
 * GameUtils2.wrapCallback boxes it). Drawn through the default theme's image style.
 */
public class RecursiveCallback extends ImageWidget {

	public RecursiveCallback(ImageDrawable drawable) {
		super(drawable);
	}
}
