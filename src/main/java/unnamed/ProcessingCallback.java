package unnamed;

/**
 * The work a processing task (ProcessingTask) submits while its "processing..." status shows.
 * Request not shown: the work it sends is not in the code, so when it runs it takes the status
 * away and reports "Not implemented." on the error route (the error popup, as AvatarMenuTask's
 * failure does). It grants, unlocks or sends nothing.
 */
public final class ProcessingCallback implements TimeGate {
    public final ProcessingTask task;
    public final StatusMessage status;

    public ProcessingCallback(ProcessingTask task, StatusMessage status) {
        this.task = task;
        this.status = status;
    }

    @Override
    public long tryConsume(long time) {
        // request not shown
        this.status.v0();
        GdxUtils.showThrowablePopup(new BitmapRuntimeException("Not implemented."), null);
        return -1;
    }
}
