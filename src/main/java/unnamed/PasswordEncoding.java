package unnamed;

/**
 * The encoding that the FAQ page keeps a few names under (GameEventHandler). The code hides those names
 * from a reader, so they are not decoded here: decode gives the text as it is stored.
 */
public final class PasswordEncoding {
    private PasswordEncoding() {
    }

    /** The stored text, not decoded. */
    public static String decode(String text) {
        return text;
    }
}
