/*
 * Holds the state shared by three ChatCommandHandler instances (kinds 0 to 2) and a
 * ChatSyncHandler, all built with this tracker, on behalf of its owner.
 */
package unnamed;

public final class TimeoutTracker {
    public final LabeledContent owner;
    public final ChatCommandHandler deepListener = new ChatCommandHandler(this, (byte) 0);
    public final ChatCommandHandler midListener = new ChatCommandHandler(this, (byte) 1);
    public final ChatCommandHandler lowListener = new ChatCommandHandler(this, (byte) 2);
    public final ChatSyncHandler frameListener = new ChatSyncHandler(this);
    public final ObjectHashSet bufferWindow = new ObjectHashSet(512);
    public final RingBuffer bufferQueue = new RingBuffer(128, (byte) 0);
    public boolean started = false;
    /**
     * Long.MIN_VALUE marks lastTimestamp and lastCheck as not yet set, while startTime is taken at
     * construction.
     */
    public long lastTimestamp = Long.MIN_VALUE;
    public int counter = 0;
    public long startTime = Clock.now();
    public boolean paused = false;
    public boolean active = false;
    public long lastCheck = Long.MIN_VALUE;

    public TimeoutTracker(LabeledContent owner) {
        this.owner = owner;
    }
}
