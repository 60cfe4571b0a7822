package unnamed;

/**
 * What the payment screen is about to charge: the amount in minor units of its currency (1499 is
 * 14.99), and the country and region of the buyer that the order and perk requests carry.
 */
public final class PaymentState {
    public long amount;
    public ContextKey currency;
    public String countryCode;
    public String regionCode;
}
