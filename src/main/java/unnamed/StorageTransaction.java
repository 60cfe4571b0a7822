package unnamed;

/**
 * A storage step held for its owner, kind choosing what owner and item are, as in the other
 * kind-switched holders: kind 0 is the Bundle Maker's Continue (ActionTask5 kind 19), made with the
 * session as owner and the reply reader (PackHandler kind 16 on the Bundle Maker callback) as item;
 * for the bundle list's step (ActionTask5 onComplete) owner is the TaskPanel and item the
 * TrackedObject that the mappings update.
 *
 * What kind 0 does when the session runs it is not shown by any caller, so it is not written here:
 * NetworkComponentsProvider.submit takes only a ScheduledTask.
 */
public final class StorageTransaction {
	public final byte kind;
	public final Object owner;
	public final Object item;

	public StorageTransaction(Object owner, Object item, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.item = item;
	}
}
