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

    /**
     * Starts one more worker on the underlying dispatcher unless parallelism are running. The
     * worker (TaskRunnable kind 0) runs the queued blocks, taking each next one from nextTask, and
     * after 16 blocks hands itself back to the underlying dispatcher when that one wants to
     * dispatch, so a busy queue does not hold its thread for ever.
     */
    private void startWorker(final CoroutineContextLike context, boolean yield) {
        if (!tryAcquire()) {
            return;
        }
        Runnable first = nextTask();
        if (first == null) {
            return;
        }
        TaskRunnable worker = new TaskRunnable(this, first, (byte) 0);
        if (yield) {
            dispatcher.dispatchYield(this, worker);
        } else {
            dispatcher.dispatch(this, worker);
        }
    }

    /**
     * The next queued block for a running worker, or null when the queue is empty: the worker then
     * stops and no longer counts as running. A block queued after the last poll but before the
     * worker stopped found every worker busy, so the worker takes it on again if a slot is free.
     */
    public final Runnable nextTask() {
        while (true) {
            Runnable block = queue.poll();
            if (block != null) {
                return block;
            }
            running.decrementAndGet();
            if (queue.isEmpty() || !tryAcquire()) {
                return null;
            }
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
