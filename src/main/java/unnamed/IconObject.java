package unnamed;

/**
 * An icon label look (LabelLayout) built by hand from the theme's parts: the click sound and
 * fonts come as the theme hands them out (CharSequenceFormatter, CharSequenceMeasure) and each of
 * the seven states (normal, normal focused, read, read focused, pressed, pressed focused,
 * disabled) as a colour, an offset and a view (OptionMode).
 */
public final class IconObject extends LabelLayout {
	public IconObject(Insets2 padding, BoxSize minimum, IntOption gapping, CharSequenceFormatter sound,
			CharSequenceMeasure fontNormal, CharSequenceMeasure fontFocused, LabelPosition align,
			int colorNormal, BoxSize offsetNormal, OptionMode viewNormal,
			int colorNormalFocus, BoxSize offsetNormalFocus, OptionMode viewNormalFocus,
			int colorRead, BoxSize offsetRead, OptionMode viewRead,
			int colorReadFocus, BoxSize offsetReadFocus, OptionMode viewReadFocus,
			int colorPressed, BoxSize offsetPressed, OptionMode viewPressed,
			int colorPressedFocus, BoxSize offsetPressedFocus, OptionMode viewPressedFocus,
			int colorDisabled, BoxSize offsetDisabled, OptionMode viewDisabled) {
		super(padding, minimum, gapping, sound.sound, fontNormal.font, fontFocused.font, align,
				colorNormal, offsetNormal, viewNormal.view,
				colorNormalFocus, offsetNormalFocus, viewNormalFocus.view,
				colorRead, offsetRead, viewRead.view,
				colorReadFocus, offsetReadFocus, viewReadFocus.view,
				colorPressed, offsetPressed, viewPressed.view,
				colorPressedFocus, offsetPressedFocus, viewPressedFocus.view,
				colorDisabled, offsetDisabled, viewDisabled.view);
	}
}
