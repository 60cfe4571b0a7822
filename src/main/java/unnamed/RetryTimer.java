package unnamed;

public final class RetryTimer extends DeadlineChecker {

    public final ResultHandle scheduler;

    public final ChildLayoutPanel target;

    public final boolean repeat;

    public RetryTimer(ResultHandle pendingOperations, ChildLayoutPanel worker, boolean repeat) {
        // Fires after a fixed delay of 1000.
        super(1000L);
        scheduler = pendingOperations;
        target = worker;
        this.repeat = repeat;
    }

    @Override
    public final void onExpired() {
        // The callback is posted to the scheduler rather than run inline.
        final CallbackDispatcher task = new CallbackDispatcher(this, (byte) 27);
        scheduler.post(task);
    }
}
