package unnamed;

/**
 * Unchecked error of the app's own code: a broken rule, a missing part or a failed conversion.
 */
public class BitmapRuntimeException extends RuntimeException {
	public BitmapRuntimeException() {
		super();
	}

	public BitmapRuntimeException(String message) {
		super(message);
	}

	public BitmapRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public BitmapRuntimeException(Throwable cause) {
		super(cause);
	}
}
