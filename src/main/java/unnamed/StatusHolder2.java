package unnamed;

public interface StatusHolder2 {
    CachedLoader getConnection();
    void fetchIfStale(boolean forceRefresh);
}
