package unnamed;

/**
 * Inline icon glyphs in text: NowPlayingPanel puts an 'X' before the rows of players who are out.
 */
public final class IconText {
	private IconText() {
	}

	/** The text of one glyph, to be joined into a label's text. */
	public static String of(char glyph) {
		return String.valueOf(glyph);
	}
}
