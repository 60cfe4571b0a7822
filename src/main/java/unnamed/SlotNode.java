package unnamed;

/**
 * A doubly linked node holding a fixed value and a mutable start and end range.
 */
public final class SlotNode {

	public final int value;
	public SlotNode next, previous;
	public int start;
	public int end;

	public SlotNode(int value) {
		this.value = value;
	}

}
