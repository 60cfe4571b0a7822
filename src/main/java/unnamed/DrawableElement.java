package unnamed;

/**
 * A picture widget over a ready drawable (an effect's stage preview at its fixed size), drawn
 * through the default theme's image style.
 */
public class DrawableElement extends ImageWidget {

	public DrawableElement(Drawable drawable) {
		super(drawable);
	}
}
