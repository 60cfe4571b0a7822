package unnamed;

/**
 * The timer of a request running on a thread: its timeout in milliseconds.
 */
public final class RequestTimer {
    public int timeoutMs;
}
