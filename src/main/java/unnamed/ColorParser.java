package unnamed;

/**
 * Reads a style file's colour, written as hex ARGB digits with an optional "0x" prefix, into a
 * packed int. Missing or non-hex text throws, so that callers keep their default colour.
 */
public final class ColorParser {

	// The zone a new region's climate starts in (MapEditor).
	public static final Climate DEFAULT = Climate.EQUATORIAL;

	public static int parse(String text) throws RatingException {
		return GameUtils.parseArgbHex(text);
	}

	public static int parseColor(String text) throws RatingException {
		return GameUtils.parseArgbHex(text);
	}
}
