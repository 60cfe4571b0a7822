package unnamed;

/**
 * A rectangular region of an image: the image it is cut from, its position in that image and its
 * size.
 */
public class ViewSize {
	public final Object owner;
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public ViewSize(Object owner, int x, int y, int width, int height) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
