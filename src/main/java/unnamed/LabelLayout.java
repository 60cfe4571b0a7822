package unnamed;

/**
 * The look of a labelled button that a theme or a screen gives: padding, minimum size, gap, click
 * sound, the fonts when normal and focused, where the label sits against the view, and a text
 * colour, offset and view for each of the seven button states.
 */
public final class LabelLayout implements ActionSupplier {
	public final Insets2 padding;
	public final Dimension minimum;
	public final IntOption gapping;
	public final SoundPlayer context;
	public final TextMeasurer fontNormal;
	public final TextMeasurer fontFocused;
	public final LabelPosition align;
	public final int colorNormal;
	public final Dimension offsetNormal;
	public final Drawable viewNormal;
	public final int colorNormalFocus;
	public final Dimension offsetNormalFocus;
	public final Drawable viewNormalFocus;
	public final int colorRead;
	public final Dimension offsetRead;
	public final Drawable viewRead;
	public final int colorReadFocus;
	public final Dimension offsetReadFocus;
	public final Drawable viewReadFocus;
	public final int colorPressed;
	public final Dimension offsetPressed;
	public final Drawable viewPressed;
	public final int colorPressedFocus;
	public final Dimension offsetPressedFocus;
	public final Drawable viewPressedFocus;
	public final int colorDisabled;
	public final Dimension offsetDisabled;
	public final Drawable viewDisabled;

	public LabelLayout(Insets2 padding, Dimension minimum, IntOption gapping, SoundPlayer context, TextMeasurer fontNormal, TextMeasurer fontFocused, LabelPosition align, int colorNormal, Dimension offsetNormal, Drawable viewNormal, int colorNormalFocus, Dimension offsetNormalFocus, Drawable viewNormalFocus, int colorRead, Dimension offsetRead, Drawable viewRead, int colorReadFocus, Dimension offsetReadFocus, Drawable viewReadFocus, int colorPressed, Dimension offsetPressed, Drawable viewPressed, int colorPressedFocus, Dimension offsetPressedFocus, Drawable viewPressedFocus, int colorDisabled, Dimension offsetDisabled, Drawable viewDisabled) {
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

	@Override
	public final ModeDispatcher2 get() {
		return IconLabelView.DEFAULT_MODE;
	}
}
