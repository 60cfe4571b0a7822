package unnamed;

/**
 * Shared state of the progress slots of one play room: the slots by key, the callbacks that wait
 * for the next load, the time of the last load and whether it failed. The lock guards the
 * callbacks, the time and the failed flag.
 */
public final class ModalGate {
    public final Object lock;
    public final KeyedSortedCollection slots;
    public ObjectList pendingCallbacks;
    public long lastUpdate;
    public boolean failed;
    /** Set when every slot must drop its item before the next results are applied. */
    public boolean needsReset;

    public ModalGate() {
        this.lock = new Object();
        this.slots = new KeyedSortedCollection(16, (byte) 1);
        this.pendingCallbacks = null;
        // Long.MIN_VALUE marks "never updated", lower than any real time.
        this.lastUpdate = Long.MIN_VALUE;
        this.failed = false;
        this.needsReset = false;
    }
}
