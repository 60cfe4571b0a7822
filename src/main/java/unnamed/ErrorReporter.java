/*
 * Holds static helpers only, and the private constructor keeps it from being made. The report
 * methods pass their text to AppHelpers and return, while error and the throw methods leave the
 * throwing to ThrowHelper.
 */
package unnamed;

/**
 * Reports the failures of a switch or a check: the report methods log the value with its message
 * and let the caller go on; the throw methods (and error, unsupported) throw.
 */
public final class ErrorReporter {
    public static final LoggingErrorHandler DEFAULT = Callback4.DEFAULT;

    private ErrorReporter() {
    }

    public static void report(String message) {
        AppHelpers.logError(message);
    }

    /**
     * A Throwable value goes to the overload that takes it, so its own details reach the log; any
     * other value goes to logErrorValue.
     */
    public static void report(Object value, String message) {
        if (value instanceof Throwable) {
            AppHelpers.logError((Throwable) value, message);
        } else {
            AppHelpers.logErrorValue(value, message);
        }
    }

    /**
     * The prefix comes first: prefix "Unknown kind: " and value 4 log "Unknown kind: 4";
     * reportUnknown and reportUnmapped build the same text.
     */
    public static void reportWithPrefix(Object value, String prefix) {
        AppHelpers.logError(prefix + value);
    }

    public static void reportUnknown(Object value, String prefix) {
        AppHelpers.logError(prefix + value);
    }

    public static void reportUnmapped(Object value, String prefix) {
        AppHelpers.logError(prefix + value);
    }

    public static void error(String message) {
        ThrowHelper.throwNull(message);
    }

    public static void throwNull(String message) {
        ThrowHelper.throwNull(message);
    }

    public static void throwIllegalState(String message) {
        ThrowHelper.throwIllegalState(message);
    }

    public static void throwWithMessage(Object value, String message) {
        ThrowHelper.throwWithMessage(value, message);
    }

    public static void throwWithPrefix(Object value, String prefix) {
        ThrowHelper.throwWithPrefix(value, prefix);
    }

    public static void unsupported(Object value, String prefix) {
        throw new UnsupportedOperationException(prefix + value);
    }
}
