package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the blocks given to it on the threads of another dispatcher, with at most parallelism of
 * them running at once; the rest wait in its own queue.
 */
public final class LimitedDispatcher extends DispatcherBase {
    public final DispatcherBase dispatcher;
    public final int parallelism;
    public final String name;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<Runnable>();
    private final AtomicInteger running = new AtomicInteger();

    public LimitedDispatcher(DispatcherBase dispatcher, int parallelism, String name) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.name = name;
    }

    @Override
    public final void dispatch(CoroutineContextLike context, Runnable block) {
        queue.add(block);
        startWorker(context, false);
    }

    @Override
    public final void dispatchYield(CoroutineContextLike context, Runnable block) {
        queue.add(block);
        startWorker(context, true);
    }

    /** Starts one more worker on the underlying dispatcher unless parallelism are running. */
    private void startWorker(final CoroutineContextLike context, boolean yield) {
        if (!tryAcquire()) {
            return;
        }
        Runnable worker = new Runnable() {
            @Override
            public void run() {
                while (true) {
                    Runnable block;
                    while ((block = queue.poll()) != null) {
                        block.run();
                    }
                    running.decrementAndGet();
                    // A block queued after the last poll but before the decrement found every
                    // worker busy; this worker then takes it on again.
                    if (queue.isEmpty() || !tryAcquire()) {
                        return;
                    }
                }
            }
        };
        if (yield) {
            dispatcher.dispatchYield(context, worker);
        } else {
            dispatcher.dispatch(context, worker);
        }
    }

    private boolean tryAcquire() {
        while (true) {
            int count = running.get();
            if (count >= parallelism) {
                return false;
            }
            if (running.compareAndSet(count, count + 1)) {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return name != null ? name : dispatcher + ".limitedParallelism(" + parallelism + ')';
    }
}
