package unnamed;

/**
 * Logging helpers of AppHelpers, reached under this name by the codecs.
 */
public abstract class AbstractLogger extends AppHelpers {

	/**
	 * Logs data that this version does not know (an unknown kind in a stream, a value it cannot
	 * write); the caller goes on with a stand-in value.
	 */
	public static void logUnknownError(String message) {
		logFailure(message);
	}
}
