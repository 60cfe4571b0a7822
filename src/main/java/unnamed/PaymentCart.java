package unnamed;

/**
 * The cart a payment screen pays for (PaymentScreen.cart): the user's listener (Listener) that the
 * order's billing details are left on and submitted through (Listener2 kind 8). Nothing sets it
 * yet.
 */
public final class PaymentCart {
    public Listener listener;
}
