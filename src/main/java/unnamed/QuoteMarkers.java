package unnamed;

/**
 * Writes the lines of the software information: a translated value followed by the label of the
 * next key.
 */
public final class QuoteMarkers {

	private QuoteMarkers() {
	}

	/** Appends the value translated for the locale, then the suffix, and returns the text so far. */
	public static String appendTranslated(Localizer localizer, AppLocale locale, String key, StringBuilder builder, String suffix) {
		builder.append(localizer.translateFor(locale, key));
		builder.append(suffix);
		return builder.toString();
	}
}
