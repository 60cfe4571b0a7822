/*
 * Holds the whole look of a labelled button in final fields that the constructor fills once and
 * nothing here changes afterwards; get, the ActionSupplier method, answers with one fixed key,
 * IconLabelView.DEFAULT_MODE, whatever the field values are.
 */
package unnamed;

/**
 * The look of a labelled button that a theme or a screen gives: padding, minimum size, gap, click
 * sound, the fonts when normal and focused, where the label sits against the view, and a text
 * colour, offset and view for each of the seven button states.
 */
public class LabelLayout implements ActionSupplier {
	public final Insets2 padding;
	public final BoxSize minimum;
	public final IntOption gapping;
	/**
	 * The player for the button's click sound.
	 */
	public final SoundPlayer context;
	public final TextMeasurer fontNormal;
	public final TextMeasurer fontFocused;
	public final LabelPosition align;
	/**
	 * From here on, each of the seven states takes three fields in the same order (colour, offset,
	 * view): normal, normal focused, read, read focused, pressed, pressed focused, disabled.
	 */
	public final int colorNormal;
	public final BoxSize offsetNormal;
	public final Drawable viewNormal;
	public final int colorNormalFocus;
	public final BoxSize offsetNormalFocus;
	public final Drawable viewNormalFocus;
	public final int colorRead;
	public final BoxSize offsetRead;
	public final Drawable viewRead;
	public final int colorReadFocus;
	public final BoxSize offsetReadFocus;
	public final Drawable viewReadFocus;
	public final int colorPressed;
	public final BoxSize offsetPressed;
	public final Drawable viewPressed;
	public final int colorPressedFocus;
	public final BoxSize offsetPressedFocus;
	public final Drawable viewPressedFocus;
	public final int colorDisabled;
	public final BoxSize offsetDisabled;
	public final Drawable viewDisabled;

	/**
	 * Stores each of the twenty-eight arguments unchanged in the field of the same name, with no
	 * null or range check, so a null view or offset reaches whatever reads that field; the
	 * argument order matches the field order.
	 */
	public LabelLayout(Insets2 padding, BoxSize minimum, IntOption gapping, SoundPlayer context, TextMeasurer fontNormal, TextMeasurer fontFocused, LabelPosition align, int colorNormal, BoxSize offsetNormal, Drawable viewNormal, int colorNormalFocus, BoxSize offsetNormalFocus, Drawable viewNormalFocus, int colorRead, BoxSize offsetRead, Drawable viewRead, int colorReadFocus, BoxSize offsetReadFocus, Drawable viewReadFocus, int colorPressed, BoxSize offsetPressed, Drawable viewPressed, int colorPressedFocus, BoxSize offsetPressedFocus, Drawable viewPressedFocus, int colorDisabled, BoxSize offsetDisabled, Drawable viewDisabled) {
		this.padding = padding;
		this.minimum = minimum;
		this.gapping = gapping;
		this.context = context;
		this.fontNormal = fontNormal;
		this.fontFocused = fontFocused;
		this.align = align;
		this.colorNormal = colorNormal;
		this.offsetNormal = offsetNormal;
		this.viewNormal = viewNormal;
		this.colorNormalFocus = colorNormalFocus;
		this.offsetNormalFocus = offsetNormalFocus;
		this.viewNormalFocus = viewNormalFocus;
		this.colorRead = colorRead;
		this.offsetRead = offsetRead;
		this.viewRead = viewRead;
		this.colorReadFocus = colorReadFocus;
		this.offsetReadFocus = offsetReadFocus;
		this.viewReadFocus = viewReadFocus;
		this.colorPressed = colorPressed;
		this.offsetPressed = offsetPressed;
		this.viewPressed = viewPressed;
		this.colorPressedFocus = colorPressedFocus;
		this.offsetPressedFocus = offsetPressedFocus;
		this.viewPressedFocus = viewPressedFocus;
		this.colorDisabled = colorDisabled;
		this.offsetDisabled = offsetDisabled;
		this.viewDisabled = viewDisabled;
	}

	/**
	 * Every instance returns the same key, so two layouts with different values are not told apart
	 * by get.
	 */
	@Override
	public final ModeDispatcher2 get() {
		return IconLabelView.DEFAULT_MODE;
	}
}
