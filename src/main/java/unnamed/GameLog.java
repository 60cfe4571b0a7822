package unnamed;

/**
 * Game rule messages: problems that are logged while the game goes on.
 */
public final class GameLog {

    public static void warn(String message) {
        UiFactory.logWarning(message);
    }

    public static void notice(String message) {
        UiFactory.logNotice(message);
    }

    /** Logs prefix, the subject and suffix as one warning. */
    public static void report(Object subject, String prefix, String suffix) {
        UiFactory.logWarning(prefix + subject + suffix);
    }
}
