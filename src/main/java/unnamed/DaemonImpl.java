package unnamed;

public interface DaemonImpl {
    long getPollInterval();
    void initialize();
    void poll(boolean appVisible);
}
