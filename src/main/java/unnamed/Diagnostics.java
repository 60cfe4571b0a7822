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
}
