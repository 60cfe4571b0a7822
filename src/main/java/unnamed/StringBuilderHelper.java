package unnamed;

/**
 * Starts a StringBuilder from two strings, for code that then appends more to it.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** A new builder that holds a followed by b. */
    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
