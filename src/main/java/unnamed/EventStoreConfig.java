package unnamed;

/**
 * The limits of the event store: how many events one upload batch loads, how long events are
 * kept, how long a critical section waits for the database, the most bytes the store holds and
 * the most payload bytes kept inline in an event row.
 */
public final class EventStoreConfig {
    /** Ten megabytes, 200 events a batch, a 10 second wait, events kept a week, 80 KB rows. */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10L * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long maxAgeMs;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long maxAgeMs, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.maxAgeMs = maxAgeMs;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}
