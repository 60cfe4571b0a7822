package unnamed;

/**
 * The results that the billing client answers with when a call did not reach the store service.
 */
public final class BillingResults {
    /** The service connection is down (code -1). */
    public static final BillingResult DISCONNECTED = of(-1, "Service connection is disconnected.");
    /** The call failed inside the client (code 6). */
    public static final BillingResult FAILED = of(6, "An internal error occurred.");
    /** A reconnection attempt failed (code 6). */
    public static final BillingResult FAILURE = of(6, "Reconnection failed.");
    /** The service did not answer in time (code -3). */
    public static final BillingResult TIMEOUT_RESULT = of(-3, "Timeout communicating with service.");

    private static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
