package unnamed;

/**
 * One task queued in the render pool, with the time it was queued (Long.MIN_VALUE until the pool
 * first sees it) and the delay after which it runs next.
 */
public final class Worker {
    public TimeGate task;
    public long startTime = Long.MIN_VALUE;
    public long interval;
}
