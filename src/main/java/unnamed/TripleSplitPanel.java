/*
 * Drawable cut from one source image into five parts laid along one axis: three fixed parts
 * (first, middle, last) with two fillers between them. The fillers can be tiled. The constructor
 * records a cross size and three fixed lengths. getWidth, getHeight, widthFor and heightFor report
 * these sizes, and draw splits the spare length between the two fillers. release and refresh pass
 * to all five parts in order.
 */
package unnamed;

public final class TripleSplitPanel extends AbstractTileLayer {
	/**
	 * Constructor, widthFor and each other method check the mode differently: the constructor and
	 * widthFor test for 1, and the other methods test for 0; every other value takes the default
	 * branch.
	 */
	public final byte mode;
	
	public final ImageDrawable firstPart;
	public final AbstractTileLayer secondPart;
	public final ImageDrawable thirdPart;
	public final AbstractTileLayer fourthPart;
	public final ImageDrawable fifthPart;
	public final int mainSize;
	public final int leadingSize;
	public final int middleSize;
	public final int trailingSize;
	
	@Override
	public final int getWidth() {
		int w;
		switch (mode) {
		case 0:
			w = mainSize;
			break;
		default:
			// In any mode other than 0, the width is the sum of the three fixed lengths; in mode 0
			// it is the cross size.
			w = leadingSize + middleSize + trailingSize;
			break;
		}
		return w;
	}
	
	@Override
	public final int getHeight() {
		int h;
		switch (mode) {
		case 0:
			h = leadingSize + middleSize + trailingSize;
			break;
		default:
			h = mainSize;
			break;
		}
		return h;
	}
	
	@Override
	public final int widthFor(int proposedHeight) {
		int w;
		switch (mode) {
		// Only mode 1 reports a fixed width; every other mode defers to the superclass.
		case 1:
			w = mainSize;
			break;
		default:
			w = super.widthFor(proposedHeight);
			break;
		}
		return w;
	}
	
	@Override
	public final int heightFor(int proposedWidth) {
		int h;
		switch (mode) {
		// Only mode 0 reports a fixed height; every other mode defers to the superclass.
		case 0:
			h = mainSize;
			break;
		default:
			h = super.heightFor(proposedWidth);
			break;
		}
		return h;
	}
	
	@Override
	public final void draw(Canvas3 artist, int x, int y, int w, int h, long time) {
		final byte mode = this.mode;
		final int endSize = this.trailingSize;
		final int midSize = this.middleSize;
		switch (mode) {
		case 0: {
			final int startSize = this.leadingSize;
			// Length left for the fillers. Example: w 100 with fixed lengths 10, 20 and 10 leaves
			// 60, so each filler gets 30.
			final int remaining = w - startSize - midSize - endSize;
			final int x0 = x + startSize;
			final int partW = remaining / 2;
			final int x1 = x0 + partW;
			final int x2 = x1 + midSize;
			// The second filler takes the remainder, so odd space is not lost: 61 splits into 30
			// and 31.
			final int partW2 = remaining - partW;
			this.firstPart.drawAt(artist, x, y, startSize, h, time);
			this.secondPart.drawAt(artist, x0, y, partW, h, time);
			this.thirdPart.drawAt(artist, x1, y, this.middleSize, h, time);
			this.fourthPart.drawAt(artist, x2, y, partW2, h, time);
			// The last part starts right after the second filler, so the five parts cover x to x +
			// w exactly when remaining is not negative.
			this.fifthPart.drawAt(artist, x2 + partW2, y, this.trailingSize, h, time);
			break;
		}
		default: {
			final int startSize = this.leadingSize;
			// Same split as the other branch, along y: h 50 with fixed lengths 5, 10 and 5 leaves
			// 30, so the fillers get 15 each.
			final int remaining = h - startSize - midSize - endSize;
			final int y0 = y + startSize;
			final int partH = remaining / 2;
			final int y1 = y0 + partH;
			final int y2 = y1 + midSize;
			final int partH2 = remaining - partH;
			this.firstPart.drawAt(artist, x, y, w, startSize, time);
			this.secondPart.drawAt(artist, x, y0, w, partH, time);
			this.thirdPart.drawAt(artist, x, y1, w, this.middleSize, time);
			this.fourthPart.drawAt(artist, x, y2, w, partH2, time);
			this.fifthPart.drawAt(artist, x, y2 + partH2, w, this.trailingSize, time);
			break;
		}
		}
	}

	@Override
	public final void release() {
		byte mode = this.mode;
		ImageDrawable firstPart;
		Overlay secondPart;
		ImageDrawable thirdPart;
		Overlay fourthPart;
		ImageDrawable fifthPart = this.fifthPart;
		fourthPart = this.fourthPart;
		thirdPart = this.thirdPart;
		secondPart = this.secondPart;
		firstPart = this.firstPart;
		// Both branches release the same five parts in the same order.
		switch (mode) {
		case 0: {
			firstPart.release();
			secondPart.release();
			thirdPart.release();
			fourthPart.release();
			fifthPart.release();
			break;
		}
		default: {
			firstPart.release();
			secondPart.release();
			thirdPart.release();
			fourthPart.release();
			fifthPart.release();
			break;
		}
		}
	}

	@Override
	public final void refresh() {
		byte mode = this.mode;
		ImageDrawable firstPart;
		Lifecycle2 secondPart;
		ImageDrawable thirdPart;
		Lifecycle2 fourthPart;
		ImageDrawable fifthPart = this.fifthPart;
		fourthPart = this.fourthPart;
		thirdPart = this.thirdPart;
		secondPart = this.secondPart;
		firstPart = this.firstPart;
		// Both branches refresh the same five parts in the same order.
		switch (mode) {
		case 0: {
			firstPart.refresh();
			secondPart.refresh();
			thirdPart.refresh();
			fourthPart.refresh();
			fifthPart.refresh();
			break;
		}
		default: {
			firstPart.refresh();
			secondPart.refresh();
			thirdPart.refresh();
			fourthPart.refresh();
			fifthPart.refresh();
			break;
		}
		}
	}
	
	/**
	 * The x and y arguments are coordinates in the source. In the default branch, x0 to x5 are the
	 * six column boundaries and y0 to y1 is the row. In type 1, x0 to x1 is the column, and x2,
	 * x3, x4, x5, y0 and y1 are the six row boundaries. tile selects TiledDecorator rather than
	 * ImageDrawable for the two fillers.
	 */
	public TripleSplitPanel(Canvas2 source, int x0, int x1, int x2, int x3, int x4, int x5, int y0, int y1, boolean tile, byte type) {
		super();
		mode = type;
		
		switch (type) {
		case 1: {
			// parts stacked one below the other, all with the same width
			int partW = x1 - x0;
			ImageDrawable p0 = new ImageDrawable(x0, x2, partW, x3 - x2, source);
			AbstractTileLayer p1 = tile ? new TiledDecorator(x0, x3, partW, x4 - x3, source) : new ImageDrawable(x0, x3, partW, x4 - x3, source);
			ImageDrawable p2 = new ImageDrawable(x0, x4, partW, x5 - x4, source);
			AbstractTileLayer p3 = tile ? new TiledDecorator(x0, x5, partW, y0 - x5, source) : new ImageDrawable(x0, x5, partW, y0 - x5, source);
			ImageDrawable p4 = new ImageDrawable(x0, y0, partW, y1 - y0, source);
			
			firstPart = p0;
			secondPart = p1;
			thirdPart = p2;
			fourthPart = p3;
			fifthPart = p4;
			
			// mainSize becomes the largest of 0 and the heights of the three fixed parts. Example:
			// heights 4, 9 and 6 give 9; all negative heights give 0.
			int s = 0;
			int ms = p0.height;
			if (ms > 0) {
				s = ms;
			} else ms = 0;
			int h = p2.height;
			if (h > ms) {
				s = h;
				ms = h;
			}
			h = p4.height;
			if (h > ms) {
				s = h;
			}
			mainSize = s;
			s = 0;
			
			// Each fixed length is the part's width, with a negative width stored as 0.
			int w = p0.width;
			if (w > 0) {
				s = w;
			}
			leadingSize = s;
			s = 0;
			
			w = p2.width;
			if (w > 0) {
				s = w;
			}
			middleSize = s;
			s = 0;
			
			w = p4.width;
			if (w > 0) {
				s = w;
			}
			trailingSize = s;
			break;
		}
		default: {
			// parts placed side by side, all with the same height
			int partH = y1 - y0;
			// Example: columns 0, 4, 10, 14, 20, 24 with y0 0 and y1 8 give widths of 4, 6, 4, 6
			// and 4, each 8 high.
			ImageDrawable p0 = new ImageDrawable(x0, y0, x1 - x0, partH, source);
			AbstractTileLayer p1 = tile ? new TiledDecorator(x1, y0, x2 - x1, partH, source) : new ImageDrawable(x1, y0, x2 - x1, partH, source);
			ImageDrawable p2 = new ImageDrawable(x2, y0, x3 - x2, partH, source);
			AbstractTileLayer p3 = tile ? new TiledDecorator(x3, y0, x4 - x3, partH, source) : new ImageDrawable(x3, y0, x4 - x3, partH, source);
			ImageDrawable p4 = new ImageDrawable(x4, y0, x5 - x4, partH, source);
			
			firstPart = p0;
			secondPart = p1;
			thirdPart = p2;
			fourthPart = p3;
			fifthPart = p4;
			
			// mainSize becomes the largest of 0 and the widths of the three fixed parts. Example:
			// widths 4, 4 and 4 give 4.
			int s = 0;
			int ms = p0.width;
			if (ms > 0) {
				s = ms;
			} else ms = 0;
			int w = p2.width;
			if (w > ms) {
				s = w;
				ms = w;
			}
			w = p4.width;
			if (w > ms) {
				s = w;
			}
			mainSize = s;
			s = 0;
			
			// Each fixed length here is the part's height, with a negative height stored as 0.
			int h = p0.height;
			if (h > 0) {
				s = h;
			}
			leadingSize = s;
			s = 0;
			
			h = p2.height;
			if (h > 0) {
				s = h;
			}
			middleSize = s;
			s = 0;
			
			h = p4.height;
			if (h > 0) {
				s = h;
			}
			trailingSize = s;
			break;
		}
		}
	}
}
