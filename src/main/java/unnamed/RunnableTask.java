/*
 * Wraps a Runnable as a timed task, passing the timeout and blocking flag to the parent. It runs
 * the wrapped runnable directly and describes itself by the runnable's class name and identity
 * hash.
 */
package unnamed;

/**
 * Task that runs a delegate runnable.
 */
public final class RunnableTask extends TimedRunnable {

    /**
     * Fixed at construction; run and toString both dereference it.
     */
    public final Runnable task;

    /**
     * Constructs a new task.
     * @param task the delegate
     */
    public RunnableTask(Runnable task, long timeoutMillis, boolean blocking) {
        // Timeout and blocking are stored by the parent; toString later reads them back as
        // timeoutMillis and blocking.
        super(timeoutMillis, blocking);
        this.task = task;
    }

    @Override
    public void run() {
        // Runs the delegate on the calling thread and lets any exception it throws propagate.
        task.run();
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();

        result.append("Task[");

        final Runnable task = this.task;

        // Produces, for example, "Task[MyJob@h, 5000, Blocking]", where h is the value of
        // DrawableFactory.identityHash for the runnable.
        result.append(task.getClass().getSimpleName())
                .append('@').append(DrawableFactory.identityHash(task))
                .append(", ").append(timeoutMillis)
                .append(", ").append(blocking ? "Blocking" : "Non-blocking")
                .append(']');

        return result.toString();
    }
}
