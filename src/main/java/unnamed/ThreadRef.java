package unnamed;

/**
 * The ThreadScope that CurrentThreadContext stores for one thread: it keeps that thread.
 */
public final class ThreadRef implements ThreadScope {
    public final Thread thread;

    public ThreadRef(Thread thread) {
        this.thread = thread;
    }
}
