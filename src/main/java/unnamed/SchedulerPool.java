package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The threads shared by the default and the I/O dispatcher: CPU-bound tasks run on a pool of
 * one thread per processor, blocking ones on a pool of up to MAX_PARALLELISM threads. All are
 * daemon threads, so they never keep the program alive.
 */
public final class SchedulerPool {
    public final String name;
    private final ExecutorService cpuPool;
    private final ExecutorService blockingPool;

    public SchedulerPool(String name) {
        this.name = name;
        this.cpuPool = createPool(SchedulerLimits.CORE_POOL_SIZE, name + "-worker-");
        this.blockingPool = createPool(SchedulerLimits.MAX_PARALLELISM, name + "-blocking-");
    }

    private static ExecutorService createPool(int size, final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable task) {
                Thread thread = new Thread(task, prefix + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        // Idle threads end after a minute, so an unused pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /**
     * Queues block; a blocking block goes to the blocking pool. A tail dispatch (a yield) is
     * queued behind the waiting tasks like any other.
     */
    public final void submit(Runnable block, boolean blocking, boolean tailDispatch) {
        TimedRunnable task = block instanceof TimedRunnable ? (TimedRunnable) block : new RunnableTask(block, 0L, blocking);
        if (blocking || task.blocking) {
            blockingPool.execute(task);
        } else {
            cpuPool.execute(task);
        }
    }
}
