package unnamed;

/**
 * Draws another drawable moved in by four insets: left and right, then top and bottom. A negative
 * inset lets the drawable reach past that edge; the natural size is the inner size plus the
 * insets.
 */
public final class OffsetSprite extends SizedElement {
	public final Drawable inner;
	public final int left;
	public final int right;
	public final int top;
	public final int bottom;

	public OffsetSprite(Drawable inner, int left, int right, int top, int bottom) {
		this.inner = inner;
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	@Override
	public final int getWidth() {
		return inner.getWidth() + left + right;
	}

	@Override
	public final int getHeight() {
		return inner.getHeight() + top + bottom;
	}

	@Override
	public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
		inner.draw(canvas, x + left, y + top, width - left - right, height - top - bottom, time);
	}

	@Override
	public final void retain() {
		inner.retain();
	}

	@Override
	public final void release() {
		inner.release();
	}
}
