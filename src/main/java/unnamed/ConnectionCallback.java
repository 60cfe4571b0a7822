package unnamed;

/**
 * Hears how a billing reconnection ended: onEvent with the result when the client is connected
 * again, onFinished when the attempt failed. BillingConnection.runWithRetry reports through it.
 */
public interface ConnectionCallback {
    void onEvent(BillingResult billingResult);

    void onFinished();
}
