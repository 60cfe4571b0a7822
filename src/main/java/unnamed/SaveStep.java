package unnamed;

/**
 * The end of one save started by ImageWorkerTask kind 12: whether the write worked or failed, the
 * "saving..." status is closed and the document, retained while it was written, is released again;
 * a failure is also shown. The kind tells which writer ran (0 pack, 1 image, 2 clip, 3 movie).
 */
public final class SaveStep extends Callback4 {
    public final ImageWorkerTask task;
    public final byte kind;

    public SaveStep(ImageWorkerTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    private void endSave() {
        ((StatusMessage) this.task.callback).close();
        ((MediaSource) ((DeferredAction7) ((ActionHandler6) this.task.payload).target).first).release();
    }

    @Override
    public final void onSuccess() {
        endSave();
    }

    @Override
    public final void onError(Exception error) {
        endSave();
        GdxUtils.showError(error, null);
    }
}
