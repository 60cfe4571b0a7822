package unnamed;

/** The static members of ThrowHelper under the name some callers use. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void throwWithPrefix(Object obj, String str) {
        ThrowHelper.throwWithPrefix(obj, str);
    }
}
