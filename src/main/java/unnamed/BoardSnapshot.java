package unnamed;

/**
 * Pairs a count of dropped events with the reason they were dropped; both fields are final.
 */
public final class BoardSnapshot {
    public BoardSnapshot(long key, DropReason entry) {
        this.key = key;
        this.entry = entry;
    }

    public final long key;
    public final DropReason entry;
}
