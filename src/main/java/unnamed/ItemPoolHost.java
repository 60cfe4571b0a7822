package unnamed;

/**
 * A panel that offers a pool of items to add to an avatar model: the pool (ordered entries, each
 * an OrderedPair), the select box that picks one of them, and the task that applies the pick.
 */
public final class ItemPoolHost {
	/** Applies the picked entry to the model. */
	public DispatchTask4 controller;
	/** The offered entries; order holds them in the select box's order. */
	public KeyedSortedCollection itemPool;
	/** Picks the pool entry by index. */
	public SelectBox moreButton;

	public ItemPoolHost(DispatchTask4 controller, KeyedSortedCollection itemPool, SelectBox moreButton) {
		this.controller = controller;
		this.itemPool = itemPool;
		this.moreButton = moreButton;
	}
}
