package unnamed;

/**
 * Per-host timing state; sentinel timestamps start at Long.MIN_VALUE to mean not yet set.
 */
public final class TimeoutTracker {
    public final TrackerHost owner;
    /**
     * Three listeners share this tracker and are distinguished by kind 0, 1 and 2.
     */
    public final TimeoutListener deepListener = new TimeoutListener(this, (byte) 0);
    public final TimeoutListener midListener = new TimeoutListener(this, (byte) 1);
    public final TimeoutListener lowListener = new TimeoutListener(this, (byte) 2);
    public final FrameListener frameListener = new FrameListener(this);
    public final TimestampList bufferWindow = new TimestampList(512);
    public final ByteBufferQueue bufferQueue = new ByteBufferQueue(128, (byte) 0);
    public boolean started = false;
    public long lastTimestamp = Long.MIN_VALUE;
    public int counter = 0;
    public long startTime = ThreadUtils.now();
    public boolean paused = false;
    public boolean active = false;
    public long lastCheck = Long.MIN_VALUE;

    public TimeoutTracker(TrackerHost owner) {
        this.owner = owner;
    }
}
