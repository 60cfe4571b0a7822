package unnamed;

/**
 * A node of the path search: its fixed cell key, its cost so far (depth) and weight (size), the
 * next node of the sorted open list (parent) and the node it was reached from (child).
 */
public final class SlotNode {

	public final int key;
	public SlotNode parent, child;
	public int depth;
	public int size;

	public SlotNode(int key) {
		this.key = key;
	}

}
