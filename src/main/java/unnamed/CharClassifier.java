package unnamed;

/**
 * Character classes that text layout asks about.
 */
public final class CharClassifier {
	private CharClassifier() {
	}

	/** Whether the char is a non-spacing mark, which joins the char before it and takes no width of its own. */
	public static boolean isNonSpacingScript(final char c) {
		return Character.getType(c) == Character.NON_SPACING_MARK;
	}
}
