package unnamed;

/**
 * The look of a text label, taken from a theme's text style: its font and colour, a background
 * colour that starts transparent, and the padding and justification of the style.
 */
public final class StyleSheet implements LabelStyle {
	/** The key that the default text style of a theme is registered under. */
	public static final ModeDispatcher2 DEFAULT_ICON = SelectionPanel.DEFAULT_ICON;

	public final TextStyleBase style;
	public TextMeasurer font;
	public int color;
	public int backgroundColor;
	public int id;

	public StyleSheet(TextStyleBase style) {
		this.style = style;
		this.font = style.font;
		this.color = style.color;
		this.backgroundColor = 0;
	}
}
