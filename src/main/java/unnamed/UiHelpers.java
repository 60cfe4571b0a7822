package unnamed;

/**
 * Helpers that set up text fields.
 */
public final class UiHelpers {

	/** Shows the translated key, followed by suffix, as the field's hint. */
	public static void setLocalizedHint(Localizer localizer, String key, StringBuilder builder, String suffix, AbstractTextEditor field) {
		field.setHint(Formatter.appendTranslated(localizer, key, builder, suffix));
	}
	/** The look of a scroll container, as GameUtils2.createScrollStyle makes it (the translator dialog's picker list). */
	public static ScrollPane createScrollStyle(ThemeFactory theme, ThemeFactory layer) {
		return GameUtils2.createScrollStyle(theme, layer);
	}

	/** The helpers of BrushFactory under the names callers here use; each call forwards unchanged. */
	public static TextLabelLayout createSpacer(ThemeFactory theme, ThemeFactory layer) {
		return BrushFactory.createSpacer(theme, layer);
	}
}
