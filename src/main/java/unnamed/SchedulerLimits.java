package unnamed;

/**
 * Sizes of the shared scheduler's thread pools.
 */
public abstract class SchedulerLimits {

    /** Threads for CPU-bound work: one per processor, at least two. */
    public static final int CORE_POOL_SIZE = Math.max(2, CpuInfo.count);

    /** Threads for blocking work; a limit at or above it limits nothing. */
    public static final int MAX_PARALLELISM = Math.max(64, CpuInfo.count);
}
