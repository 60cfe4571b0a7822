package unnamed;

/**
 * The end of one export started by ImageWorkerTask kind 15 (kinds 0 to 3: pack, image, clip and
 * movie writers): the "exporting..." status is closed, and a failure is shown.
 */
public final class ExportStep extends Callback4 {
    public final ImageWorkerTask task;
    public final byte kind;

    public ExportStep(ImageWorkerTask task, byte kind) {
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
