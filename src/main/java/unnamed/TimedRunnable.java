package unnamed;

/**
 * A task for a dispatcher's queue: it carries its submission time and whether it blocks the
 * thread that runs it.
 */
public abstract class TimedRunnable implements Runnable {

    public long timeoutMillis;

    public boolean blocking;

    public TimedRunnable(long timeoutMillis, boolean blocking) {
        this.timeoutMillis = timeoutMillis;
        this.blocking = blocking;
    }
}
