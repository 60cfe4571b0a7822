package unnamed;

/**
 * The payment screen's service (PaymentScreen.service): the client that a card payment request
 * opens its stream on (CallbackTask, cast to PaymentClient there).
 */
public final class PaymentService {
    /** The payment client. */
    public Object client;

    /**
     * A purchase paid through a link (CallbackTask: a LinkItem payment), taken by the payment client
     * as the card payment's request is; with no client (none is in the code) it fails, and the
     * payment screen shows the error: the billing stand-in answers unpaid.
     */
    public final void purchase(PurchaseCallback callback, String token, MapTexture userId, TimeStamp price, PerkData perkData, String locale) {
        ((PaymentClient) this.client).purchase(callback, token, userId, price, perkData, locale);
    }
}
