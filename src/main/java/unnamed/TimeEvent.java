package unnamed;

/**
 * The time that a clocked or buffered content is drawn at, as the container sets it before each
 * draw: in milliseconds, and the same in seconds. It reaches the content as the frame's event
 * (a Canvas whose time is the millis), as TimedRatio does for the drawing passes.
 */
public final class TimeEvent extends DelegatingWrapper implements Canvas {
    public long millis;
    public double seconds;

    public TimeEvent() {
        super((byte) 6);
    }

    @Override
    public final long getTimestamp() {
        return this.millis;
    }

    @Override
    public final double getScale2() {
        return this.seconds;
    }
}
