package unnamed;

/** Interface for displays that contain text you can read. */
public interface TextHolder extends UiHost {
	/**
	 * Returns the readable text currently shown.
	 */
	CharSequence getText();
}
