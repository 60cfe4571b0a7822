package unnamed;

/** The name some callers use for TimedFetchTask, its only implementation; it declares that class's public methods. */
public interface StatusHolder2 {
    CachedLoader getConnection();
    void fetchIfStale(boolean forceRefresh);
}
