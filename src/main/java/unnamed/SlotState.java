package unnamed;

public final class SlotState {
	/**
	 * Mutable holder of a count, owner and position; nothing here checks it.
	 */
	public int count;
	public PlayerState owner;
	public BoxSize position;
	/**
	 * The owner and the count (a nation's rank in the cash ledger's standings, from 1) under the
	 * names the round results read them by; every write of owner and count sets them too.
	 */
	public PlayerState nation;
	public int rank;


}
