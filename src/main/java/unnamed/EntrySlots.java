package unnamed;

/**
 * The player slots of a game entry (IdentifiedEntry.slots), as the lobby panel reads them for its
 * View button: shown while a slot is free, hidden again once the slots are full.
 */
public final class EntrySlots {
    public boolean full;

    public final boolean isFull() {
        return this.full;
    }

    /** A slot is free while the slots are not full. */
    public final boolean hasFreeSlot() {
        return !this.full;
    }
}
