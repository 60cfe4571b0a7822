package unnamed;

/**
 * Runs once the "Payment Successful" message is closed: the purchase goes to the result handler
 * of the popup that opened the payment screen, as the incomplete-purchase path (ActionTask2 kind 3)
 * hands on null.
 */
public final class PaymentSuccessAction extends RunOnceTask {
    public final PaymentScreen screen;
    public final Purchase2 purchase;

    public PaymentSuccessAction(PaymentScreen screen, Purchase2 purchase) {
        super();
        this.screen = screen;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        ResultDeserializer d = (ResultDeserializer) ((PopupScreen) this.screen.callback.popup).callback;
        // Nothing happens when no deserializer is attached.
        if (d != null) {
            ((TaggedCallback2) d.future.listener).onResult(this.purchase);
        }
    }
}
