package unnamed;

/** Interface for displays that contain text you can read. */
public interface TextHolder extends TextLayout2 {
	/**
	 * Returns the readable text currently shown.
	 */
	CharSequence getText();
}
