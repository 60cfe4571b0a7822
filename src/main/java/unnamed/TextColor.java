package unnamed;

/**
 * The text styles of BrushFactory under the name that the timeline panel looks its header label
 * up by; as there, only the layer is used.
 */
public abstract class TextColor extends BrushFactory {
	// The plain label look of a header line (a TextLabel4's layout).
	public static TextLabelLayout createLabelRenderer(ThemeFactory theme, ThemeFactory layer) { return createSpacer(theme, layer); }
}
