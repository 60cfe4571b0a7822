package unnamed;

/**
 * The theme's shared part (ThemeFactory.DEFAULT_SCHEME, ThemeFactory.scheme): the button layouts
 * read it before they take the click sound and the fonts of the theme that is current.
 */
public final class ColorScheme {
	/** The one scheme; the theme it answers for is the one AppContext.shareTheme handed out. */
	public static final ColorScheme DEFAULT = new ColorScheme();

	public ThemeFactory theme() {
		return AppContext.colors;
	}

	public SoundPlayer clickSound() {
		return theme().clickSound();
	}

	public TextMeasurer getDefaultFont() {
		return theme().getDefaultFont();
	}
}
