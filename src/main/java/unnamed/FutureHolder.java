package unnamed;

/**
 * A future that a job completes (see FutureCompleter): pending until completeWith stores its
 * result once; notifyCompleted then wakes the threads that wait on it. value is the shared slot.
 */
public final class FutureHolder {
    public final Object value = new FutureState();

    private boolean done;
    private Object result;

    public synchronized boolean isPending() {
        return !done;
    }

    /** Stores result (a Throwable for a failure) unless the future is already complete. */
    public synchronized void completeWith(Object result) {
        if (!done) {
            this.result = result;
            this.done = true;
        }
    }

    public synchronized void notifyCompleted() {
        notifyAll();
    }

    @Override
    public synchronized String toString() {
        return "FutureHolder{" + (done ? "Completed[" + result + ']' : "Pending") + '}';
    }
}
