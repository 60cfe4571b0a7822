package unnamed;

/**
 * A picture widget over a placed drawable (an adjustment preview: the checkerboard under the
 * output image, at the top centre of the cell), drawn through the default theme's image style.
 */
public class CellWrapper extends ImageWidget {

	public CellWrapper(Drawable cell) {
		super(cell);
	}
}
