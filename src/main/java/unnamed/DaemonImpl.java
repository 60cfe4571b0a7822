package unnamed;

/** The name some callers use for Daemon, its only implementation; it declares that class's public methods. */
public interface DaemonImpl {
    long getPollInterval();
    void initialize();
    void poll(boolean appVisible);
}
