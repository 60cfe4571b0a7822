package unnamed;

/**
 * A step that runs later, off the caller's frame, once the platform's worker reaches it.
 *
 * - 13: the cashier's refresh (Inventory.scheduleRefresh, as the coin screens, the ranking dialog
 *   and a game sync ask for it): the inventory reloads its products and balances from the store,
 *   or from the saved list when the store is not connected. Nobody waits on it, so a failure is
 *   only logged.
 */
public final class UpdateTask extends DeadlineChecker {
    public final Object target;
    public final byte kind;

    public UpdateTask(Object target, byte kind, boolean unused) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onExpired() {
        switch (this.kind) {
            case 13:
                ((Inventory) this.target).refreshInventory(Callback4.DEFAULT);
                return;
            default:
                ErrorReporter.reportUnknown(this.kind, "UpdateTask kind ");
                return;
        }
    }
}
