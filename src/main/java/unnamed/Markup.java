package unnamed;

/**
 * A text block whose text carries brace markup such as {BOLD} or {TINT:60ffffff}; parse turns such
 * text into the styled text that labels show.
 */
public interface Markup {
	static CharSequence parse(String text) {
		return MarkupText.toCharSequence(text);
	}
}
