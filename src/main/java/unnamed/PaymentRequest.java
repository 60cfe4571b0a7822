package unnamed;

/**
 * A card payment request of the payment screen (CallbackTask): what it pays (the price and the
 * order with the card details), for whom (the user and the session token, in the user's locale),
 * on which payment client, and the purchase callback that is told how it ended. A failure, either
 * in opening or writing its stream (fail) or in the answer (logError, as ResponseHandler reports
 * it), goes to the purchase callback, which shows it and lets the user try again.
 */
public final class PaymentRequest extends ErrorCallback {
    public final PaymentClient client;
    public final String token;
    public final MapTexture userId;
    public final TimeStamp price;
    public final String locale;
    public final PurchaseOrder order;
    public final PurchaseCallback callback;

    public PaymentRequest(PaymentClient client, String token, MapTexture userId, TimeStamp price, String locale, PurchaseOrder order, PurchaseCallback callback) {
        this.client = client;
        this.token = token;
        this.userId = userId;
        this.price = price;
        this.locale = locale;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void logError(Exception exception) {
        this.callback.onError(exception);
    }
}
