package unnamed;

/**
 * A pending pick in a file list: the list row (a ComponentInitializer, whose handler's target holds
 * the dialog's callback) and the item picked in it. DelayedAction2 waits 1000 ms for it, then
 * hands the item to the callback owner's ItemListener.
 */
public final class SelectionTask implements Resettable {
	public final ComponentInitializer source;
	public ListItem item;
	/** The level last set (the status of the pick); 0 until set. */
	public int level;

	public SelectionTask(ComponentInitializer source, ListItem item) {
		this.source = source;
		this.item = item;
	}

	/** Drops the picked item, so a later expiry selects nothing new. */
	@Override
	public void reset() {
		this.item = null;
		this.level = 0;
	}

	@Override
	public void setLevel(int l) {
		this.level = l;
	}
}
