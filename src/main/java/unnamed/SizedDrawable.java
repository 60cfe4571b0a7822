package unnamed;

/**
 * A drawable at a fixed size: the wrapped drawable is drawn into whatever box it is given, but it
 * measures as the given width and height whatever size is offered (a 100 by 100 preview of an
 * effect's stage). A null drawable draws nothing.
 */
public final class SizedDrawable extends BaseWrapper {

	public final int width;
	public final int height;

	public SizedDrawable(int width, int height, Drawable payload) {
		super.setChild(payload);
		this.width = width;
		this.height = height;
	}

	@Override
	public final void draw(Canvas3 surface, int x, int y, int width, int height, long time) {
		if (child != null) child.draw(surface, x, y, width, height, time);
	}

	@Override
	public final int widthFor(int height) {
		return this.width;
	}

	@Override
	public final int heightFor(int width) {
		return this.height;
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	@Override
	public final int getHeight() {
		return this.height;
	}
}
