package unnamed;

/**
 * Where the lock check of a translation being edited reads the current lock key (LockSubscriber.source):
 * an answered lock is only refreshed while its key still equals this one.
 */
public final class LockKeySource {
    public EntityKey key;

    public final EntityKey getKey() {
        return this.key;
    }
}
