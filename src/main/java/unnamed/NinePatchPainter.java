package unnamed;

/**
 * A nine-slice drawable cut from a source image by four x edges and four y edges: the corners keep
 * their size and the edges and the centre stretch to fill the rest. With tileEdges the four edge
 * parts repeat at source size instead of stretching, and with tileCenter the centre part does.
 */
public class NinePatchPainter extends AbstractTileLayer {
	/** The nine parts, row by row: top-left, top, top-right, left, centre, right, bottom-left... */
	public final AbstractTileLayer[] parts;
	public final int leftWidth;
	public final int rightWidth;
	public final int topHeight;
	public final int bottomHeight;
	/** The natural size: the whole cut-out of the source. */
	public final int width;
	public final int height;

	public NinePatchPainter(Canvas2 source, int x0, int x1, int x2, int x3, int y0, int y1, int y2, int y3) {
		this(source, x0, x1, x2, x3, y0, y1, y2, y3, false, false);
	}

	public NinePatchPainter(Canvas2 source, int x0, int x1, int x2, int x3, int y0, int y1, int y2, int y3, boolean tileEdges, boolean tileCenter) {
		int[] xs = {x0, x1, x2, x3};
		int[] ys = {y0, y1, y2, y3};
		this.parts = new AbstractTileLayer[9];
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				int partWidth = xs[column + 1] - xs[column];
				int partHeight = ys[row + 1] - ys[row];
				boolean tiled = row == 1 && column == 1 ? tileCenter : (row == 1 || column == 1) && tileEdges;
				this.parts[row * 3 + column] = tiled
						? new TiledDecorator(xs[column], ys[row], partWidth, partHeight, source)
						: new ImageDrawable(xs[column], ys[row], partWidth, partHeight, source);
			}
		}
		this.leftWidth = Math.max(0, x1 - x0);
		this.rightWidth = Math.max(0, x3 - x2);
		this.topHeight = Math.max(0, y1 - y0);
		this.bottomHeight = Math.max(0, y3 - y2);
		this.width = Math.max(0, x3 - x0);
		this.height = Math.max(0, y3 - y0);
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	@Override
	public final int getHeight() {
		return this.height;
	}

	/** The width of column index: 0 the left edge, 1 the centre at source size, 2 the right edge. */
	public int getWidthAt(int index) {
		switch (index) {
			case 0:
				return this.leftWidth;
			case 2:
				return this.rightWidth;
			default:
				return Math.max(0, this.width - this.leftWidth - this.rightWidth);
		}
	}

	/** The height of the top and bottom edges together. */
	public int getVerticalBorder() {
		return this.topHeight + this.bottomHeight;
	}

	@Override
	public final int getMinWidth() {
		return getWidthAt(0) + getWidthAt(2);
	}

	@Override
	public final int getMinHeight() {
		return getVerticalBorder();
	}

	/** Draws the nine parts into the rectangle; below the minimum size the middle parts get no room. */
	@Override
	public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
		int left = getWidthAt(0);
		int right = getWidthAt(2);
		int middleWidth = Math.max(0, width - left - right);
		int middleHeight = Math.max(0, height - this.topHeight - this.bottomHeight);
		int[] xs = {x, x + left, x + left + middleWidth};
		int[] widths = {left, middleWidth, right};
		int[] ys = {y, y + this.topHeight, y + this.topHeight + middleHeight};
		int[] heights = {this.topHeight, middleHeight, this.bottomHeight};
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				if (widths[column] > 0 && heights[row] > 0) {
					this.parts[row * 3 + column].draw(canvas, xs[column], ys[row], widths[column], heights[row], time);
				}
			}
		}
	}

	/** Draws into the rectangle at time 0. */
	public final void draw(Canvas3 canvas, int x, int y, int width, int height) {
		draw(canvas, x, y, width, height, 0L);
	}

	/** The same as draw, under the name that the turn timer bar paints its frame by. */
	public final void drawPatch(DrawSurface surface, int x, int y, int width, int height, long time) {
		draw(surface, x, y, width, height, time);
	}

	@Override
	public final void retain() {
		for (AbstractTileLayer part : this.parts) {
			part.retain();
		}
	}

	@Override
	public final void release() {
		for (AbstractTileLayer part : this.parts) {
			part.release();
		}
	}
}
