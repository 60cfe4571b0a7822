package unnamed;

/**
 * One row of the member list of a group: a forwarding view over the row's view, pooled and rebound by the list's
 * view binder. The listener hears of the row's actions with the row itself; the binder sets it
 * once, when it builds the row.
 */
public final class MemberRow extends Adapter {
    public RowCallback listener;

    public MemberRow(CoinsScreenBase view) {
        super(view);
    }
}
