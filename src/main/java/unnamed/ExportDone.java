package unnamed;

/**
 * The end of a PNG export started by ImageWorkerTask kind 15 (kind 23): the PNG writer
 * reports here, the "exporting..." status is closed, and a failure is shown.
 */
public final class ExportDone extends Callback4 {
    public final ImageWorkerTask task;
    public final byte kind;

    public ExportDone(ImageWorkerTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        ((StatusMessage) this.task.callback).close();
    }

    @Override
    public final void onError(Exception error) {
        ((StatusMessage) this.task.callback).close();
        GdxUtils.showError(error, null);
    }
}
