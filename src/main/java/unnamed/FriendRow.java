package unnamed;

/**
 * One row of the friend list: a forwarding view over the row's view, pooled and rebound by the list's
 * view binder. The listener hears of the row's actions with the row itself; the binder sets it
 * once, when it builds the row.
 */
public final class FriendRow extends Adapter {
    public Listener5 listener;

    public FriendRow(CoinsScreenBase view) {
        super(view);
    }
}
