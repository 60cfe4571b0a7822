package unnamed;

/**
 * The balance of one product for one account, as the inventory keeps one per product: a timed
 * product counts down to its expiry, any other counts its amount.
 */
public final class BalanceEntry implements Identifiable {
    /** The account that holds the balance; MapTexture.NONE for the locally stored one. */
    public final MapTexture owner;
    /** The product id, by which the inventory finds the entry. */
    public final TimeUnitValue key;
    /** The end of a timed balance, or null for a counted one. */
    public DateTime expiry;
    public long amount;

    public BalanceEntry(MapTexture owner, TimeUnitValue key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final ComparableValueBox id() {
        return key;
    }

    /** A timed balance is usable until it expires, a counted one while any amount is left. */
    public final boolean isUsable() {
        return expiry != null ? expiry.millis > Clock.currentMillis() : amount > 0;
    }
}
