package unnamed;

/**
 * One entry of a note view's history (SyncScheduler.history, oldest first): its key, which the
 * view compares with the last shown target, and the target that a later sync asks from when the
 * entry is the newest one.
 */
public final class HistoryEntry implements Identifiable {
    public final ComparableKey key;
    public final ComparableKey target;

    public HistoryEntry(ComparableKey key, ComparableKey target) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }
}
