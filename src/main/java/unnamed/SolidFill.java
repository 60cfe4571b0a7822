package unnamed;

/**
 * Fills its whole rectangle with one ARGB colour; it has no size of its own.
 */
public final class SolidFill extends SizedElement {
	public final int color;

	public SolidFill(int color) {
		this.color = color;
	}

	@Override
	public final int getWidth() {
		return 0;
	}

	@Override
	public final int getHeight() {
		return 0;
	}

	@Override
	public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
		// The colour is set for this fill only; popState gives back the one it replaced.
		canvas.setAlpha(this.color);
		canvas.fillRect(x, y, width, height);
		canvas.popState();
	}
}
