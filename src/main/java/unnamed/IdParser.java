package unnamed;

/**
 * Parses the DLC code of a purchase (TaggedCallback3 kind 3: a code given with the purchase, or the
 * token of an owned record). No code shows the format of such a code, so none parses: the answer
 * that grants nothing (not owned), and kind 3 goes on as for a player without a code.
 */
public final class IdParser {
	private IdParser() {
	}

	/** The parsed code, or null where the text is not a code; no format shown, so always null. */
	public static Object tryParse(String text) {
		return null;
	}
}
