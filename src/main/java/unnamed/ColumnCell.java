package unnamed;

/**
 * One column of an image that is cut into equal columns, drawn as the part of the image at its
 * position and size.
 */
public final class ColumnCell extends ImageDrawable {
	public ColumnCell(int x, int y, int width, int height, Texture image) {
		super(x, y, width, height, (Canvas2) image);
	}
}
