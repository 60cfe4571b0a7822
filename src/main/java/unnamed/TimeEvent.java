package unnamed;

/**
 * The time that a clocked or buffered content is drawn at, as the container sets it before each
 * draw: in milliseconds, and the same in seconds.
 */
public final class TimeEvent {
    public long millis;
    public double seconds;
}
