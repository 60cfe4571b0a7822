package unnamed;

/**
 * Warnings of the store cashiers, written to the app log.
 */
public final class WarnLog {
    public static void warn(String message) {
        UiFactory.logWarning(message);
    }

    /** Warns with the count appended to the message prefix. */
    public static void warnCount(int count, String prefix) {
        warn(prefix + count);
    }
}
