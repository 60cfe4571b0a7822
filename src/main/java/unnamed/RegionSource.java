package unnamed;

/**
 * The picture of a room group as a drawing element (WidgetBinder.bindDetails): drawn scaled into
 * the cell it is given; with no picture it has no size and draws nothing.
 */
public final class RegionSource extends SizedElement {
	public final ImageResource picture;

	public RegionSource(final ImageResource picture) {
		this.picture = picture;
	}

	@Override
	public final int getWidth() {
		return this.picture != null ? this.picture.getWidth() : 0;
	}

	@Override
	public final int getHeight() {
		return this.picture != null ? this.picture.getHeight() : 0;
	}

	@Override
	public final void draw(final Canvas3 canvas, final int x, final int y, final int width, final int height, final long time) {
		if (this.picture != null) {
			this.picture.draw(canvas, x, y, width, height, time);
		}
	}
}
