/*
 * Connects a ChildTask to the watched job: errors go to the job's handleChildError, and on
 * completion the child is told its parent was cancelled.
 */
package unnamed;

public final class ErrorHandlerAdapter extends JobWatcher implements ErrorFilter {

    public final ChildTask handler;

    public ErrorHandlerAdapter(ChildTask handler) {
        this.handler = handler;
    }

    @Override
    public final boolean accepts(Throwable cause) {
        return getJob().handleChildError(cause);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onJobCompleted(Throwable cause) {
        handler.onParentCancelled(getJob());
    }

}
