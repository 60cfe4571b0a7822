package unnamed;

/**
 * How a launched task starts: DEFAULT dispatches it cancellably, LAZY leaves it to be started
 * later, ATOMIC dispatches it without a cancellation check, UNDISPATCHED runs it inline on the
 * calling thread.
 */
public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
