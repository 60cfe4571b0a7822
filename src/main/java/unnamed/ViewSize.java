package unnamed;

/**
 * An image shown at a fixed size: the whole texture scaled into width by height, as the small
 * pixmap of a QR code shows as a 48 by 48 button icon. It holds the texture while it is held
 * itself.
 */
public class ViewSize implements Drawable {
	/** The texture the image is drawn from. */
	public final Texture owner;
	public final int width;
	public final int height;
	/** Draws the texture's whole area and keeps its hold count. */
	public final ImageDrawable image;

	public ViewSize(int width, int height, Texture texture) {
		this.owner = texture;
		this.width = width;
		this.height = height;
		this.image = new ImageDrawable(texture);
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
		this.image.draw(canvas, x, y, width, height, time);
	}

	@Override
	public void refresh() {
		this.image.retain();
	}

	@Override
	public void release() {
		this.image.release();
	}
}
