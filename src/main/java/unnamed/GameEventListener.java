package unnamed;

/**
 * Hears the billing connection's state: the result of starting the connection, and a lost service
 * connection. BillingConnection reports to its state listener through these.
 */
public interface GameEventListener {
    void onEvent(BillingResult billingResult);

    void onServiceDisconnected();
}
