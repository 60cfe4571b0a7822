package unnamed;

/** The queue of a sync link: pending while the game entry has a free slot (as the lobby's View rule asks). */
public final class SyncQueue {

	public final EntrySlots slots;

	public SyncQueue(EntrySlots slots) {
		this.slots = slots;
	}

	public boolean isPending() {
		return slots.hasFreeSlot();
	}
}
