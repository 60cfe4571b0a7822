package unnamed;

public final class SlotState {
	/**
	 * Mutable holder of a count, owner and position; nothing here checks it.
	 */
	public int count;
	public PlayerState owner;
	public BoxSize position;


}
