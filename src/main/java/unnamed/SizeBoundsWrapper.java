package unnamed;

public final class SizeBoundsWrapper extends LayoutCell {

	public int minimum, maximum;

	/** The fixed size as fields, for the menu-bar views that measure an item's icon (LabelView): width = minimum, height = maximum. */
	public final int width, height;

	/**
	 * The width is always the minimum and the height always the maximum, whatever size is offered.
	 */
	public SizeBoundsWrapper(int minimum, int maximum, Drawable payload) {
		super.setChild(payload);
		this.minimum = minimum;
		this.maximum = maximum;
		this.width = minimum;
		this.height = maximum;
	}

	/** The same as setChild, under the name the map markers use when they swap their icon. */
	public final void setIcon(Drawable icon) {
		setChild(icon);
	}

	@Override
	public final void draw(Canvas3 surface, int x, int y, int width, int height, long interval) {
		// A null delegate draws nothing.
		if (child != null) child.draw(surface, x, y, width, height, interval);
	}

	@Override
	public final int widthFor(int height) {
		return minimum;
	}

	@Override
	public final int getWidth() {
		return minimum;
	}

	@Override
	public final int getHeight() {
		return maximum;
	}

	@Override
	public final int heightFor(int width) {
		return maximum;
	}

}
