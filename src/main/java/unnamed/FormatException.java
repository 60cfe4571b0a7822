package unnamed;

/**
 * Data that does not have the expected format, such as a save of an unknown version.
 */
public final class FormatException extends RuntimeException {

	public FormatException(String message, Throwable cause) {
		super(message, cause);
	}
}
