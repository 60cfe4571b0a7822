package unnamed;

/**
 * Failure reports of the argument and type checks: each call throws with the given message, the
 * rejected value appended where one is given.
 */
public final class Checks {
    // Read by the checks that only note a condition; nothing in the program sets it.
    public static int flag;

    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void notImplemented(Object value, String message) {
        throw new UnsupportedOperationException(message + value);
    }

    public static void unsupported(Object value, String message) {
        throw new UnsupportedOperationException(message + value);
    }

    public static void unsupportedIndex(int index, String message) {
        throw new UnsupportedOperationException(message + index);
    }

    public static void failType(Object value, String message) {
        throw new UnsupportedOperationException(message + value);
    }
}
