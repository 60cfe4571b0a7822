package unnamed;

/**
 * Holds the request timer of the current thread; null while the thread runs no timed request.
 */
public final class ThreadLocalHolder {
    private static final ThreadLocal<RequestTimer> current = new ThreadLocal<RequestTimer>();

    public static RequestTimer getCurrent() {
        return current.get();
    }
}
