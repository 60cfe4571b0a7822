package unnamed;

/** The static members of WrappedIoException under the name some callers use. */
public final class ErrorResult {
    private ErrorResult() {
    }

    public static WrappedIoException wrap(Exception error) {
        return WrappedIoException.wrap(error);
    }
}
