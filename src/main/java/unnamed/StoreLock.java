package unnamed;

/**
 * The monitor that a play-mapping store guards its indexes by (every index access synchronizes on
 * it), which the session shuts down when it disposes the store (NetworkComponentsProvider.dispose,
 * before it drops the indexes).
 */
public final class StoreLock {
    /** Set once the store is disposed. */
    public boolean shutDown;

    public final void shutdown() {
        this.shutDown = true;
    }
}
