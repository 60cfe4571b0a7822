package unnamed;

/**
 * The outline of a shape: strokes the border of the rectangle the shape fills, in white, so that
 * an OffsetWrapper around it gives the outline its colour. It measures as the shape does.
 */
public final class OutlinePainter extends SizedElement {
	public final Drawable shape;

	public OutlinePainter(Drawable shape) {
		this.shape = shape;
	}

	@Override
	public int getWidth() {
		return shape.getWidth();
	}

	@Override
	public int getHeight() {
		return shape.getHeight();
	}

	@Override
	public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
		canvas.strokeRect(x, y, width, height, -1);
	}
}
