package unnamed;

/**
 * When the next upload for a transport context may happen: the clock time after the backoff the
 * backend asked for.
 */
public final class EventRecord {
    public final long nextCallTime;
    public final CacheKey context;

    public EventRecord(long nextCallTime, CacheKey context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }
}
