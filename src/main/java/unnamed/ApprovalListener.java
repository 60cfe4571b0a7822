package unnamed;

/**
 * Told when the admin picks an item of the bundle approval list for inspection (the bundle
 * action dialog's first button); the item is the list's own entry for the bundle.
 */
public interface ApprovalListener {
	void approve(Object item);
}
