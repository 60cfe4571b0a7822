package unnamed;

/**
 * A request that may time out. As the billing client uses it, it stands for one asynchronous
 * request (requestId) of a billing connection: when the request runs past its time, TaskRunner
 * (its timeout mode) resets the connection, sends the timeout response and completes the task
 * with the same result. Completion happens once; a later result (the request finishing after
 * all, or a second timeout) is dropped, and a thread can wait for it with await.
 * The kind form (kind, owner, payload) is the session's request timeout that GameUtil schedules
 * for a login ticket (kind 21): owner is the session, payload the ticket.
 */
public final class TimeoutTask {
    public final byte kind;
    public final Object owner;
    public final Object payload;

    /** The billing connection whose request this is; null for the kind form. */
    public final BillingConnection client;
    /** The connection's id of the request, as its responses carry it. */
    public final int requestId;

    private final Object lock = new Object();
    private boolean completed;
    private BillingResult result;

    public TimeoutTask(BillingConnection client, int requestId) {
        this.kind = (byte) 0;
        this.owner = client;
        this.payload = null;
        this.client = client;
        this.requestId = requestId;
    }

    public TimeoutTask(byte kind, Object owner, Object payload, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.client = null;
        this.requestId = -1;
    }

    /**
     * Completes the request with its result; only the first completion counts. Returns whether
     * this call completed it.
     */
    public boolean complete(BillingResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            return true;
        }
    }

    public boolean isCompleted() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    /** The result once completed, else null. */
    public BillingResult getResult() {
        synchronized (this.lock) {
            return this.result;
        }
    }

    /**
     * Waits up to timeoutMillis for the result; null when it has not come by then (or the wait
     * was interrupted, which is passed on).
     */
    public BillingResult await(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (this.lock) {
            while (!this.completed) {
                long left = end - System.currentTimeMillis();
                if (left <= 0L) {
                    return null;
                }
                try {
                    this.lock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return this.result;
        }
    }

    @Override
    public String toString() {
        return this.client != null ? "TimeoutTask[request " + this.requestId + "]" : "TimeoutTask[kind " + this.kind + "]";
    }
}
