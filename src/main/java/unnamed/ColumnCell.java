package unnamed;

/**
 * One column of an image that is cut into equal columns: its position and size in the image.
 */
public final class ColumnCell extends ViewSize {
	public ColumnCell(int x, int y, int width, int height, Theme image) {
		super(image, x, y, width, height);
	}
}
