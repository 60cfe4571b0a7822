/*
 * Builds a button layout from one texture holding four equal frames side by side, giving each
 * state slot one frame, with BoxSize 46 by 46 and an opaque black colour in every slot.
 */
package unnamed;

public final class GridLayoutBuilder {
	public Texture host;
	/** The whole host image as one drawable, for a button that shows it in every state. */
	public Drawable image;

	public GridLayoutBuilder(Texture host) {
		this.host = host;
		this.image = new ImageDrawable(host);
	}

	public final Resources build(Insets2 padding) {
		RefCountedBitmap dim = (RefCountedBitmap)host;
		// Frame width is a quarter of the texture width, rounded down; a 200-pixel-wide texture
		// gives frames at x 0, 50, 100 and 150.
		int fW = dim.width / 4, fH = dim.height;
		// Slots pair up: frames 0, 1 and 2 each serve two consecutive slots, and frame 3 serves
		// the last one.
		return new Resources(new LabelLayout(padding, BoxSize.of(46,46),
				IntOption.of(0), ActionHandler.INSTANCE.getSoundPlayer(), ActionHandler.INSTANCE.getTextMeasurer(),
				ActionHandler.INSTANCE.getTextMeasurer(), LabelPosition.TEXT_C_VIEW_L,
				0xFF000000, BoxSize.offset(0,0), new ImageDrawable(0,0, fW,fH, host),
				0xFF000000, BoxSize.offset(0,0), new ImageDrawable(0,0, fW,fH, host),
				0xFF000000, BoxSize.offset(0,0), new ImageDrawable(fW,0, fW,fH, host),
				0xFF000000, BoxSize.offset(0,0), new ImageDrawable(fW,0, fW,fH, host),
				0xFF000000, BoxSize.offset(0,0), new ImageDrawable(fW*2,0, fW,fH, host),
				0xFF000000, BoxSize.offset(0,0), new ImageDrawable(fW*2,0, fW,fH, host),
				0xFF000000, BoxSize.offset(0,0), new ImageDrawable(fW*3,0, fW,fH, host)));
	}

	public GridLayoutBuilder() {}
}
