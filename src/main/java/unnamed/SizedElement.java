/*
 * Routes every painting entry point to a single draw call, filling in the element's own size,
 * origin 0,0 or time 0 where the caller gives none; the size queries ignore the other dimension.
 */
package unnamed;

/** The base implementation for drawing elements */
public abstract class SizedElement implements Drawable {
	@Override public final void paintAnimated(Canvas3 g, int x, int y, long t) {
		draw(g, x, y, getWidth(), getHeight(), t);
	}

	@Override public int widthFor(int height) {return getWidth();}

	@Override public int heightFor(int width) {return getHeight();}

	@Override public final void paintBounds(Canvas3 g, int x, int y, int w, int h) {
		draw(g, x, y, w, h, 0L);
	}

	@Override public final void paintAt(Canvas3 g, int x, int y) {
		draw(g, x, y, getWidth(), getHeight(), 0);
	}

	@Override public final void paintOrigin(Canvas3 g, long t) {
		draw(g, 0, 0, getWidth(), getHeight(), t);
	}
}
