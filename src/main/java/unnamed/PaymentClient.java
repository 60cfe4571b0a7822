package unnamed;

/**
 * The client of the card and link payments of the payment screen (PaymentService.client, cast to
 * this by the card payment in CallbackTask): it opens the stream a payment request is written on,
 * and takes a link payment's purchase. No implementation is in the code; the billing stand-in
 * answers unpaid: with no client the request fails into its callback.
 */
public interface PaymentClient {
    /** A new stream to the payment service, on which one request is written and sent. */
    StreamWrapper openStream() throws Exception;

    /** A purchase paid through a link (PerkData), answered to the callback. */
    void purchase(PurchaseCallback callback, String token, MapTexture userId, TimeStamp price, PerkData perkData, String locale);
}
