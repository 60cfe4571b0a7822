package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The executor that delays and other work fall back on when there is no main dispatcher: one
 * daemon thread, started on first use, that runs the queued tasks in order.
 */
public final class FallbackExecutor implements Executor {
    public static final FallbackExecutor INSTANCE = new FallbackExecutor();

    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private Thread thread;

    private FallbackExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        queue.add(task);
        synchronized (this) {
            if (thread == null) {
                thread = new Thread(this::runQueue, "kotlinx.coroutines.DefaultExecutor");
                thread.setDaemon(true);
                thread.start();
            }
        }
    }

    private void runQueue() {
        while (true) {
            Runnable task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                synchronized (this) {
                    thread = null;
                }
                return;
            }
            try {
                task.run();
            } catch (Throwable t) {
                AppHelpers.error("Error in fallback executor task.", t);
            }
        }
    }

    @Override
    public String toString() {
        return "DefaultExecutor";
    }
}
