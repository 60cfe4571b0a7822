package unnamed;

/**
 * The look of a text input field that a theme provides: padding, minimum size, link target, the
 * views and font colours for each input state, the fill colours and the header font; getKeyType
 * gives the key it is registered under.
 */
public abstract class InputThemeBase implements ActionSupplier {
	public final Insets2 padding;
	public final BoxSize minimum;
	public final LinkTarget linkTarget;
	public final Drawable inputN;
	public final Drawable inputR;
	public final Drawable inputP;
	public final TextMeasurer inputFont;
	public final int fontColorN;
	public final Drawable fontViewN;
	public final int fontColorR;
	public final Drawable fontViewR;
	public final int fontColorP;
	public final Drawable fontViewP;
	public final int fontColorF;
	public final Drawable fontViewF;
	public final int fontColorD;
	public final Drawable fontViewD;
	public final int outlineColor;
	public final int mainColor;
	public final TextMeasurer headerFont;
	public final int highlightTone;

	public InputThemeBase(Insets2 padding, BoxSize minimum, LinkTarget linkTarget, Drawable inputN, Drawable inputR, Drawable inputP, TextMeasurer inputFont, int fontColorN, Drawable fontViewN, int fontColorR, Drawable fontViewR, int fontColorP, Drawable fontViewP, int fontColorF, Drawable fontViewF, int fontColorD, Drawable fontViewD, int outlineColor, int mainColor, TextMeasurer headerFont, int highlightTone) {
		this.padding = padding;
		this.minimum = minimum;
		this.linkTarget = linkTarget;
		this.inputN = inputN;
		this.inputR = inputR;
		this.inputP = inputP;
		this.inputFont = inputFont;
		this.fontColorN = fontColorN;
		this.fontViewN = fontViewN;
		this.fontColorR = fontColorR;
		this.fontViewR = fontViewR;
		this.fontColorP = fontColorP;
		this.fontViewP = fontViewP;
		this.fontColorF = fontColorF;
		this.fontViewF = fontViewF;
		this.fontColorD = fontColorD;
		this.fontViewD = fontViewD;
		this.outlineColor = outlineColor;
		this.mainColor = mainColor;
		this.headerFont = headerFont;
		this.highlightTone = highlightTone;
	}

	public abstract ModeDispatcher2 getKeyType();

	@Override
	public final ModeDispatcher2 get() {
		return getKeyType();
	}
}
