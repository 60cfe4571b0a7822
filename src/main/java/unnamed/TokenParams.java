package unnamed;

/**
 * Parameters of a purchase-token call: kind 0 acknowledges the purchase, kind 2 consumes it.
 */
public final class TokenParams {
    public final byte kind;
    public String purchaseToken;

    public TokenParams(byte kind) {
        this.kind = kind;
    }
}
