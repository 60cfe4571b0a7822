package unnamed;

/**
 * The look of a text label, taken from a theme's text style: its font and colour, a background
 * colour that starts transparent, and the padding and justification of the style.
 */
public final class StyleSheet extends GradientLayer implements LabelStyle {
	/** The key that the default text style of a theme is registered under. */
	public static final ModeDispatcher2 DEFAULT_ICON = SelectionPanel.DEFAULT_ICON;

	public TextMeasurer font;
	public int backgroundColor;
	public int id;

	public StyleSheet(TextStyleBase style) {
		super(style);
		this.font = style.font;
		this.backgroundColor = 0;
	}

	// Callers may set the font and colour after building the style: the block lays out and paints
	// with them as they are then.
	@Override
	public void layout(TextLayout2 node) {
		painter = font;
		super.layout(node);
	}

	@Override
	public void paint(DrawSurface c) {
		painter = font;
		super.paint(c);
	}
}
