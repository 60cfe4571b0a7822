/*
 * Passes 1000L to DeadlineChecker as its deadline. On each onExpired call it asks scheduler to
 * build the moderator guide through a new CallbackDispatcher (mode 27) that holds this timer.
 */
package unnamed;

public final class RetryTimer extends DeadlineChecker {

    public final GuideProvider scheduler;

    public final ChildLayoutPanel target;

    public final boolean repeat;

    public RetryTimer(GuideProvider pendingOperations, ChildLayoutPanel worker, boolean repeat) {
        super(1000L);
        scheduler = pendingOperations;
        target = worker;
        this.repeat = repeat;
    }

    @Override
    public final void onExpired() {
        // The request builds its document and hands it to the callback.
        final CallbackDispatcher task = new CallbackDispatcher(this, (byte) 27);
        scheduler.buildModeratorGuide(task);
    }
}
