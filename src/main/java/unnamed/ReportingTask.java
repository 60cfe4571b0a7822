/*
 * Load-screen callback that holds a display context, target size, file options and an error
 * handler. On finish it wraps itself in a ReportJob with fixed RequestArgs and submits that job to
 * the shared GameContext. Errors passed to fail, and any thrown while building or submitting the
 * job, go to the same error handler.
 */
package unnamed;

public final class ReportingTask extends LoadScreen {
    public final DisplayController context;
    public final ScreenRecordingListener errorHandler;
    public final int width;
    public final int height;
    public final FileNode options;
    public ReportingTask(
            final DisplayController context,
            final int width,
            final int height,
            final FileNode options,
            final ScreenRecordingListener errorHandler
    ) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.options = options;
        this.errorHandler = errorHandler;
    }
    @Override
    public final void fail(
            final Exception error
    ) {
        this.errorHandler.fail(error);
    }
    @Override
    public final void finish() {
        try {
            // Building or submitting the job may throw; such an error takes the same handler path
            // as fail.
            final RequestArgs args =
                    new RequestArgs(42, 0);
            final ReportJob job = new ReportJob(this, args);
            GameContext.getInstance().submit(job);
        }
        catch (final Exception error) {
            this.errorHandler.fail(error);
        }
    }
}
