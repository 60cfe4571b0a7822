package unnamed;

/**
 * Helpers that set up text fields.
 */
public final class UiHelpers {

	/** Shows the translated key, followed by suffix, as the field's hint. */
	public static void setLocalizedHint(Localizer localizer, String key, StringBuilder builder, String suffix, AbstractTextEditor field) {
		field.setHint(Formatter.appendTranslated(localizer, key, builder, suffix));
	}
}
