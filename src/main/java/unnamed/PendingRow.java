package unnamed;

/**
 * One row of the list of pending members (join requests): a forwarding view over the row's view, pooled and rebound by the list's
 * view binder. The listener hears of the row's actions with the row itself; the binder sets it
 * once, when it builds the row.
 */
public final class PendingRow extends Adapter {
    public RowCallback listener;

    public PendingRow(CoinsScreenBase view) {
        super(view);
    }
}
