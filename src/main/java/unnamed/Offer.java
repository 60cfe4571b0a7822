package unnamed;

/**
 * What an account is offered a game at (TaskCallback kind 1 prices it for ResultCallback6; the
 * default kind keeps it per account): a free offer charges no base amount, only the cart's items
 * and extras.
 */
public final class Offer {
    /** Whether the base amount is waived. */
    public boolean free;

    public final boolean isFree() {
        return this.free;
    }
}
