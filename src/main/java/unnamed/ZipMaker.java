package unnamed;

/**
 * The fonts that the background loader works with, set from the theme before it starts: the
 * message font in plain, bold and monospaced form, and the font it serves to the screen.
 */
public abstract class ZipMaker {
	public static TextMeasurer msgFont;
	public static TextMeasurer msgFontBold;
	public static TextMeasurer msgFontMonospaced;
	public static TextMeasurer fontServer;
}
