package unnamed;

/**
 * One frame of the interface as its widgets see it: the moment that animations, flings and drags
 * measure their time from, in milliseconds.
 */
public class Event {
    public final long time;

    public Event(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public long getTimeMillis() {
        return time;
    }

    public long time() {
        return time;
    }
}
