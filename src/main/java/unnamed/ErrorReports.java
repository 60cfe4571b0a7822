package unnamed;

/**
 * Reports a state that the layout code does not handle: the message with the value that caused it.
 */
public final class ErrorReports {
	public static void report(Object value, String message) {
		throw new BitmapRuntimeException(new StringBuilder(message).append(value).toString());
	}
}
