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
}
