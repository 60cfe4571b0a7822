package unnamed;

/**
 * The figures of a game entry (IdentifiedEntry.stats), as the broadcast button reads them
 * (DynamicStateButton kind 5): an entry whose count is above 12 needs an active tracker.
 */
public final class EntryStats {
    public long count;
}
