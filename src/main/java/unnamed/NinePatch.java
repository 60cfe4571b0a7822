/*
 * Draws a source image split into a 3×3 grid at any size. The four corners keep their source size,
 * while the edges and center either stretch to fill the remaining space or, when tiled, repeat at
 * source size with the last tile clipped. Source columns are srcLeft–srcRight, srcRight–srcTop and
 * srcTop–srcBottom; rows are innerTop–innerBottom, innerBottom–innerRight and
 * innerRight–totalHeight. retain and release pass through to the source.
 */
package unnamed;

public final class NinePatch extends AbstractTileLayer
{
	public final Canvas2 source;
	public final int	srcTop;
	public final int srcRight;
	public final int totalHeight;
	public final int	srcLeft;
	public final int	sideWidth;
	public final int sideHeight;
	public final int centerWidth;
	public final int srcBottom;
	public final int	centerHeight;
	public final boolean tiled;

	public NinePatch(Canvas2 source, int srcLeft, int srcRight, int srcTop, int srcBottom, int innerTop, int innerBottom, int innerRight, int outerHeight, boolean tiled)
	{
		this.source = source;
		this.srcLeft = srcLeft;
		this.srcRight = srcRight;
		this.srcTop = srcTop;
		this.srcBottom = srcBottom;
		this.innerTop = innerTop;
		this.innerBottom = innerBottom;
		this.innerRight = innerRight;
		this.totalHeight = outerHeight;
		this.tiled = tiled;
		// centerWidth and sideWidth are the left and right column widths, and centerHeight and
		// sideHeight the top and bottom row heights; these fixed parts never scale.
		this.centerWidth = srcRight - srcLeft;
		this.sideWidth = srcBottom - srcTop;
		this.centerHeight = innerBottom - innerTop;
		this.sideHeight = outerHeight - innerRight;
	}

	@Override
	public final void draw(Canvas3 batch, int x, int y, int width, int height, long tintColor)
	{
		Canvas2 s = this.source;

		// midW and midH are the stretchable space. Width 100 with columns 10 and 12 gives midW 78,
		// x2 = x + 10 and x3 = x + 88. When the target is smaller than getWidth or getHeight, the
		// middle size is negative and the tiled loops draw nothing.
		int midW = width - this.centerWidth - this.sideWidth;
		int x2   = x + this.centerWidth;
		int x3   = x2 + midW;
		int midH = height - this.centerHeight - this.sideHeight;
		int y2   = y + this.centerHeight;
		int y3   = y2 + midH;

		// Top-left corner, drawn at source size.
		s.drawRegion(batch, x, y, this.centerWidth, this.centerHeight,
				this.srcLeft, this.innerTop, this.srcRight - this.srcLeft, this.innerBottom - this.innerTop, tintColor);

		if (this.tiled)
		{
			// Tiling steps by the source span of the piece, so each span must be positive or the
			// loop never advances. A 78-pixel middle with step 30 draws tiles of 30, 30 and 18.
			int stepX = this.srcTop - this.srcRight;
			int stepY = this.innerBottom - this.innerTop;
			for (int cy = y; cy < y2; cy += stepY)
				for (int cx = x2; cx < x3; cx += stepX)
				{
					// The last tile in each direction is cut to the space left, and its source
					// rectangle is cut by the same amount, so pixels are not scaled.
					int maxX = x3 - cx >= stepX ? stepX : x3 - cx;
					int maxY = y2 - cy >= stepY ? stepY : y2 - cy;
					s.drawRegion(batch, cx, cy, maxX, maxY, this.srcRight, this.innerTop, maxX, maxY, tintColor);
				}
		}
		else
		{
			s.drawRegion(batch, x2, y, midW, this.centerHeight, this.srcRight, this.innerTop,
					this.srcTop - this.srcRight, this.innerBottom - this.innerTop, tintColor);
		}

		// Top-right corner, drawn at source size.
		s.drawRegion(batch, x3, y, this.sideWidth, this.centerHeight, this.srcTop, this.innerTop,
				this.srcBottom - this.srcTop, this.innerBottom - this.innerTop, tintColor);

		// Left edge of the middle row: only height varies, so tiling repeats vertically.
		if (this.tiled)
		{
			int stepX = this.srcRight - this.srcLeft;
			int stepY = this.innerRight - this.innerBottom;
			for (int cy = y2; cy < y3; cy += stepY)
				for (int cx = x; cx < x2; cx += stepX)
				{
					int maxX = x2 - cx >= stepX ? stepX : x2 - cx;
					int maxY = y3 - cy >= stepY ? stepY : y3 - cy;
					s.drawRegion(batch, cx, cy, maxX, maxY, this.srcLeft, this.innerBottom, maxX, maxY, tintColor);
				}
		}
		else
		{
			s.drawRegion(batch, x, y2, this.centerWidth, midH, this.srcLeft, this.innerBottom, this.srcRight - this.srcLeft, this.innerRight - this.innerBottom, tintColor);
		}

		// Center piece, filling both middle spans.
		if (this.tiled)
		{
			int stepX = this.srcTop - this.srcRight;
			int stepY = this.innerRight - this.innerBottom;
			for (int cy = y2; cy < y3; cy += stepY)
				for (int cx = x2; cx < x3; cx += stepX)
				{
					int maxX = x3 - cx >= stepX ? stepX : x3 - cx;
					int maxY = y3 - cy >= stepY ? stepY : y3 - cy;
					s.drawRegion(batch, cx, cy, maxX, maxY, this.srcRight, this.innerBottom, maxX, maxY, tintColor);
				}
		}
		else
		{
			s.drawRegion(batch, x2, y2, midW, midH, this.srcRight, this.innerBottom, this.srcTop - this.srcRight, this.innerRight - this.innerBottom, tintColor);
		}

		// Right edge of the middle row, tiled or stretched vertically within sideWidth.
		if (this.tiled)
		{
			int stepX = this.srcBottom - this.srcTop;
			int stepY = this.innerRight - this.innerBottom;
			int endX = x3 + this.sideWidth;
			for (int cy = y2; cy < y3; cy += stepY)
				for (int cx = x3; cx < endX; cx += stepX)
				{
					int maxX = endX - cx >= stepX ? stepX : endX - cx;
					int maxY = y3 - cy >= stepY ? stepY : y3 - cy;
					s.drawRegion(batch, cx, cy, maxX, maxY, this.srcTop, this.innerBottom, maxX, maxY, tintColor);
				}
		}
		else
		{
			s.drawRegion(batch, x3, y2, this.sideWidth, midH, this.srcTop, this.innerBottom, this.srcBottom - this.srcTop, this.innerRight - this.innerBottom, tintColor);
		}

		// Bottom-left corner, drawn at source size.
		s.drawRegion(batch, x, y3, this.centerWidth, this.sideHeight, this.srcLeft, this.innerRight,
				this.srcRight - this.srcLeft, this.totalHeight - this.innerRight, tintColor);

		// Bottom edge, tiled or stretched across midW.
		if (this.tiled)
		{
			int stepX = this.srcTop - this.srcRight;
			int stepY = this.totalHeight - this.innerRight;
			int endY = y3 + this.sideHeight;
			for (int cy = y3; cy < endY; cy += stepY)
				for (int cx = x2; cx < x3; cx += stepX)
				{
					int maxX = x3 - cx >= stepX ? stepX : x3 - cx;
					int maxY = endY - cy >= stepY ? stepY : endY - cy;
					s.drawRegion(batch, cx, cy, maxX, maxY, this.srcRight, this.innerRight, maxX, maxY, tintColor);
				}
		}
		else
		{
			s.drawRegion(batch, x2, y3, midW, this.sideHeight, this.srcRight, this.innerRight,
					this.srcTop - this.srcRight, this.totalHeight - this.innerRight, tintColor);
		}

		// Bottom-right corner closes the grid at x3, y3.
		s.drawRegion(batch, x3, y3, this.sideWidth, this.sideHeight, this.srcTop, this.innerRight,
				this.srcBottom - this.srcTop, this.totalHeight - this.innerRight, tintColor);
	}

	@Override
	public final void retain()
	{
		this.source.retain();
	}

	@Override
	public final void release()
	{
		this.source.release();
	}

	/** The same as retain, under the name the cell renderers use. */
	public final void reload()
	{
		retain();
	}

	@Override
	public final int getHeight()
	{
		// Minimum size: the corners alone, with no middle.
		return this.centerHeight + this.sideHeight;
	}

	@Override
	public final int getWidth()
	{
		return this.centerWidth + this.sideWidth;
	}

	public final int innerTop;
	public final int innerRight;
	public final int innerBottom;

}
