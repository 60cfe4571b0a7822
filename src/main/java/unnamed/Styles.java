package unnamed;

/**
 * The shared theme and the markup helpers of AppContext, under the name that screens use, with
 * the text decorations that they add.
 */
public abstract class Styles extends AppContext {

	/** Text struck through, as inactive offers are shown: the KILL tag, parsed. */
	public static CharSequence strike(String text) {
		return MarkupText.toCharSequence("{KILL}" + text + "{/KILL}");
	}

	/** Markup that shows the text in bold. */
	public static String bold(String text) {
		return emphasize(text);
	}
}
