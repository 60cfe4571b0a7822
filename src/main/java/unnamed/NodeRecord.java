package unnamed;

/**
 * Entry of an account store: the replay node read for one account, and the record after it.
 */
public final class NodeRecord {
    public ReplayNode node;
    public NodeRecord next;
}
