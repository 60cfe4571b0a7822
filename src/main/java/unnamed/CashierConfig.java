package unnamed;

/**
 * The settings the secondary initializer builds for the multi-cashier (kind 7 only): keys maps each
 * store platform to its verification key text (Google's is unused, the server verifies), and
 * listener is the purchase catalog that the inventory is then built with.
 */
public final class CashierConfig {
    public final byte kind;
    public KeyedSortedCollection keys;
    public Object listener;

    public CashierConfig(byte kind) {
        this.kind = kind;
    }
}
