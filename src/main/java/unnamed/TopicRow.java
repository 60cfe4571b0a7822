package unnamed;

/**
 * One row of the chat topic list: a forwarding view over the row's view, pooled and rebound by the list's
 * view binder. The listener hears of the row's actions with the row itself; the binder sets it
 * once, when it builds the row.
 */
public final class TopicRow extends Adapter {
    public Listener5 listener;
    /**
     * The row's view, under the name the mailbox list's drain reads an entry's view by
     * (ProfilePanelController.setNode with no faction).
     */
    public final CoinsScreenBase owner;

    public TopicRow(CoinsScreenBase view) {
        super(view);
        this.owner = view;
    }
}
