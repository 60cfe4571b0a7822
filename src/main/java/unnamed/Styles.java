package unnamed;

/**
 * The shared theme and the markup helpers of AppContext, under the name that screens use, with
 * the text decorations that they add.
 */
public abstract class Styles extends AppContext {

	/** The style of forms, as the template setup form is built with it (FormPanel's default). */
	public static final FormStyle form = FormPanel.DEFAULT;

	/** Text struck through, as inactive offers are shown: the KILL tag, parsed. */
	public static CharSequence strike(String text) {
		return MarkupText.toCharSequence("{KILL}" + text + "{/KILL}");
	}

	/** A divider line in the layer's style, as BrushFactory makes it. */
	public static Label brush(ThemeFactory theme, ThemeFactory layer) {
		return BrushFactory.brush(theme, layer);
	}

	/** The layout of a text label; as with BrushFactory's factories, only layer is used. */
	public static TextLabelLayout labelStyle(ThemeFactory theme, ThemeFactory layer) {
		return new TextLabelLayout(layer);
	}

	public static TextLabelLayout textLayout(ThemeFactory theme, ThemeFactory layer) {
		return labelStyle(theme, layer);
	}

	/**
	 * Text shown dimmed, as unavailable entries are: tinted half-transparent white (0x80FFFFFF,
	 * the dimColor of EntityRowBinder's markers), parsed.
	 */
	public static CharSequence dim(String text) {
		return MarkupText.toCharSequence(colorize(0x80FFFFFF, text));
	}

	/** The text with its markup parsed, as select boxes show a placeholder. */
	public static CharSequence styled(String text) {
		return MarkupText.toCharSequence(text);
	}

	/** Markup that shows the text in bold. */
	public static String bold(String text) {
		return emphasize(text);
	}
}
