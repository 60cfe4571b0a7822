package unnamed;

/**
 * A text block (the layout root that lays out and paints a label's text) whose text carries brace
 * markup such as {BOLD} or {TINT:60ffffff}; parse turns such text into the styled text that labels
 * show.
 */
public interface Markup extends IntPairPredicate {
	static CharSequence parse(String text) {
		return MarkupText.toCharSequence(text);
	}

	/** The same as parse, under the name that AppContext gives it. */
	static CharSequence toMarkup(String text) {
		return parse(text);
	}
}
