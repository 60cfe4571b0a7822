package unnamed;

/**
 * Logging facade for errors, with the logging methods of AppHelpers and the shared handler that
 * only logs the errors handed to it.
 */
public abstract class ErrorLog extends AppHelpers {
    public static final ErrorCallback handler = ErrorCallback.STATE_LOGGER;

    public static void error(String message) {
        logFailure(message);
    }
}
