package unnamed;

/**
 * Stand-in for the store's purchase service, which is not rebuilt here: it answers unpaid. A pending
 * purchase is never reported as applied to the account (ScheduledAction's poll keeps waiting), and
 * nothing in the program sets {@code applied}; only a test's own call may.
 */
public final class PurchaseManager {
    public static final PurchaseManager instance = new PurchaseManager();

    public boolean applied;

    public boolean isPurchaseApplied() {
        return applied;
    }
}
