package unnamed;

public final class DefaultView extends ImageWidget {
	/**
	 * 0 hides the owner, 2 draws a faint oval under the normal render, 1 renders plainly.
	 */
	public final byte mode;

	@Override
	public void render (DrawSurface graphics) {
		switch(this.mode) {
		default: {
			super.render(graphics);
		} break; case(2): {
			graphics.drawOval(0, 0, width, height, 0x10FFFFFF);
			super.render(graphics);

		}}


	}

	@Override
	public TagInfo getOwner () {
		switch(this.mode) {
		case(0): {

			return null;
		} default: {

			return super.getOwner();

		}}

	}

	public DefaultView() {

		super();

		this.mode = (byte) 1;

	}

	public DefaultView(SliderRenderer decor, Drawable drawable) {

		super (decor, drawable);

		this.mode = (byte) 2;

	}

	public DefaultView(Drawable drawable) {

		super(drawable);

		this.mode = (byte) 0;

	}

	/**
	 * Shows the given picture (a maker's picture, or it under a labelled "FREE" flag, as the avatar
	 * menu sets it); the view is laid out again for the new picture's size.
	 */
	public final void setImage(Drawable drawable) {
		this.image = drawable;
		this.requestLayout();
	}

}
