package unnamed;

/**
 * A storage step held for its owner, kind choosing what owner and item are, as in the other
 * kind-switched holders: kind 0 is the Bundle Maker's Continue (ActionTask5 kind 19), made with the
 * session as owner and the Bundle Maker callback (TaggedCallback4 kind 16 on kind 17) as item;
 * for the bundle list's step (ActionTask5 onComplete) owner is the TaskPanel and item the
 * TrackedObject that the mappings update.
 *
 * Kind 0 waits for the peer store as the session's other deferred requests do (the session starts
 * it once the store is open: stop).
 */
public final class StorageTransaction implements StartStopListener {
	public final byte kind;
	public final Object owner;
	public final Object item;

	public StorageTransaction(Object owner, Object item, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.item = item;
	}

	/** The session's start was aborted before the store opened: nothing was sent. */
	@Override
	public final void onComplete2() {
	}

	/**
	 * The store is open: kind 0 asks for the sample mod's bundle.config (the file panel at
	 * mod/sample/, where MaintenanceTask 3 unpacks it), from which TaggedHolder.startCreating makes
	 * the new map.
	 */
	@Override
	public final void stop() {
		PopupScreen.showPanel(new TaggedHolder(null, item, (byte) 0), GameContext.getPlatform().getFile(StorageRoot.STORE_CONF, "mod/sample/"), false);
	}
}
