package unnamed;

/**
 * The style, layout and text helpers of BrushFactory under the name that most screens call them
 * by.
 */
public abstract class UiUtils extends BrushFactory {
	// The label cell of a settings row.
	public static AlignedLayout header(Label w1, Label w2) {
		return createRow(w1, w2);
	}

	public static String builderJoinString(Localizer localizer, String key, StringBuilder builder) {
		return builder.append(localizer.translate(key)).toString();
	}

	// The dialog and flexible-list styles; as in BrushFactory, only layer is used.
	public static DialogNode combine(ThemeFactory theme, ThemeFactory layer) { return dialogStyle(theme, layer); }
	public static DialogNode form(ThemeFactory theme, ThemeFactory layer) { return dialogStyle(theme, layer); }
	public static InputHandler createFlexStyle(ThemeFactory theme, ThemeFactory layer) { return createGrid(theme, layer); }
	public static InputHandler flexStyle(ThemeFactory theme, ThemeFactory layer) { return createGrid(theme, layer); }
	public static TextLabelLayout createPreviewStyle(ThemeFactory theme, ThemeFactory layer) { return createSpacer(theme, layer); }
	public static Label separatorStyle(ThemeFactory theme, ThemeFactory layer) { return separator(theme, layer); }
	public static InputHandler panelStyle(ThemeFactory theme, ThemeFactory layer) { return createGrid(theme, layer); }
	/** The check box look of a toggle (the watch panel's "direct" box), as createCheckBoxStyle makes it. */
	public static SceneContext checkStyle(ThemeFactory theme, ThemeFactory layer) { return createCheckBoxStyle(theme, layer); }
	// The text layout of a screen's header label (TextLabel4), as createSpacer makes it.
	public static TextLabelLayout largeSpace(ThemeFactory theme, ThemeFactory layer) { return createSpacer(theme, layer); }
	// The text layout of the item editor's title label (TextLabel4), as createSpacer makes it.
	public static TextLabelLayout createBulkLayout(ThemeFactory theme, ThemeFactory layer) { return createSpacer(theme, layer); }

	/** Appends the number and then the suffix to the builder and returns its text (a row number "3." in the now-playing list). */
	public static String concat(StringBuilder builder, int value, String suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}
}
