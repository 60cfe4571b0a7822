package unnamed;

/**
 * Background threads that run the queued worker tasks, the highest priority first. queue and
 * session are parallel lists (task, priority), guarded by lock.
 */
public final class WorkerPool {
    /**
     * The standard priority of a queued task.
     */
    public static final SizeLevel STD = SizeLevel.STD;

    public final Object lock = new Object();
    public final ObjectList queue = new ObjectList(16, 0);
    public final ObjectList session = new ObjectList(16, 0);
    public final ObjectList threads;
    /**
     * Set once the pool is disposed: the threads stop when they find the queue empty.
     */
    public volatile boolean running = false;
    public volatile boolean enabled = true;

    /**
     * Starts one daemon thread per processor, at least two.
     */
    public WorkerPool() {
        int count = Math.max(2, Runtime.getRuntime().availableProcessors());
        this.threads = new ObjectList(count, 0);
        for (int i = 0; i < count; i++) {
            WorkerThread thread = new WorkerThread(this);
            thread.setDaemon(true);
            this.threads.add(thread);
            thread.start();
        }
    }
}
