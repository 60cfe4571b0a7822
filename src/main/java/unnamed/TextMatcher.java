package unnamed;

public interface TextMatcher {
	/**
	 * The forward flag gives the direction of the match at the caret.
	 */
	boolean matchKey(CharSequence cs, int caretPos, ActionRecorder recorder, KeyCode key, boolean forward);

	/**
	 * Matches a single typed character at the caret position.
	 */
	boolean matchChar(CharSequence cs, char key, int caretPos);

	/** Whether the typed character may go in at the caret. */
	default boolean accept(CharSequence cs, char key, int caretPos) {
		return matchChar(cs, key, caretPos);
	}

	/** Whether the key may act at the caret. */
	default boolean acceptKey(CharSequence cs, int caretPos, ActionRecorder recorder, KeyCode key, boolean forward) {
		return matchKey(cs, caretPos, recorder, key, forward);
	}
}
