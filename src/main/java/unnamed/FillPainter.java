package unnamed;

/**
 * A plain colour fill: it fills the whole rectangle that it is drawn into with one packed ARGB
 * colour (0 draws nothing visible), and has no size of its own, so a layer list takes the size of
 * the other layers.
 */
public class FillPainter extends SizedElement {
	public final int color;

	public FillPainter(int color) {
		this.color = color;
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
		canvas.fillRect(x, y, width, height, this.color);
	}
}
