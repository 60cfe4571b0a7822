package unnamed;

/**
 * Work that the background daemon runs between two starts of the app. The alarm or job service
 * creates it once per process, calls initialize() before its first poll and then poll() at every
 * wake-up.
 */
public abstract class Daemon implements DaemonImpl {

    /**
     * Milliseconds between two polls; a negative interval keeps the daemon from being started.
     */
    public abstract long getPollInterval();

    public abstract void initialize();

    /**
     * appVisible tells whether the app is in the foreground, as it last saved it.
     */
    public abstract void poll(boolean appVisible);
}
