package unnamed;

/**
 * Reports for conditions that a job meets and goes on from (an unsupported currency
 * conversion): they go to the log as warnings.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String message) {
        Log3.warn(message);
    }

    /**
     * A trace point that code passes on its way (ProxyEntry.toString): in verbose mode the method
     * that reached it goes to the log; otherwise it does nothing.
     */
    public static void checkpoint() {
        if (GameUtil.verbose) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            Log3.warn("Checkpoint: " + (stack.length > 1 ? stack[1].toString() : "unknown"));
        }
    }
}
