package unnamed;

/**
 * Drawing helpers for the small glyph and connector shapes.
 */
public final class ShapeUtils {

	/** Fills the oval inside the box at x, y of the given size. */
	public static void drawOval(Canvas canvas, float x, float y, float width, float height, int color) {
		canvas.drawOval(x, y, width, height, color);
	}

	/** One glyph made of the given paths, drawn together. */
	public static CompositeNode combine(AbstractLayoutSpec... parts) {
		return CompositeNode.of(parts);
	}
}
