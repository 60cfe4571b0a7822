package unnamed;

/**
 * A built-in style entry that the default theme registers (DefaultTheme): the show and hide
 * effects, the background, the padding, the font and text colour (ARGB), three scale values and
 * the drawable it ends with. Which view looks it up is not in the code, so it is kept under a key
 * of its own, an identity key as the other layers' keys (ModeDispatcher2 mode 16).
 */
public final class ProgressStyle implements ActionSupplier {
	/** The key that the theme keeps this style under. */
	public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);

	public final AbstractEffect showEffect;
	public final AbstractEffect hideEffect;
	public final Drawable background;
	public final Insets2 padding;
	public final TextMeasurer font;
	public final int color;
	public final float first;
	public final float second;
	public final float third;
	public final Drawable drawable;

	public ProgressStyle(AbstractEffect showEffect, AbstractEffect hideEffect, Drawable background, Insets2 padding, TextMeasurer font, int color, float first, float second, float third, Drawable drawable) {
		this.showEffect = showEffect;
		this.hideEffect = hideEffect;
		this.background = background;
		this.padding = padding;
		this.font = font;
		this.color = color;
		this.first = first;
		this.second = second;
		this.third = third;
		this.drawable = drawable;
	}

	@Override
	public final Object get() {
		return KEY;
	}
}
