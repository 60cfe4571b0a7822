package unnamed;

/**
 * A place that transport services are discovered from (a remote resource or cached data); the
 * discovered list goes to the given callback.
 */
public interface DiscoverySource {
    void loadDiscovery(ErrorCallback callback);
}
