package unnamed;

/**
 * Builds the markup of a link in a help text: the builder already holds the opening
 * {LINK:url} tag; the translated link text and the closing tag follow it.
 */
public final class LinkTextBuilder {
	private LinkTextBuilder() {
	}

	/** Appends the translation of text and then closing to builder and returns the markup. */
	public static String append(Localizer localizer, String text, StringBuilder builder, String closing) {
		return Formatter.format(localizer, text, builder, closing);
	}
}
