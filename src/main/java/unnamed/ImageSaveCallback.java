package unnamed;

/**
 * Told when one image of the "save images & atlases to temp" run (ResourceLoadTask kind 0) has
 * been written: kind 0 for a texture, 1 for an atlas page. Either way the run goes on with its
 * next image, so one failed file does not stop the others.
 */
public final class ImageSaveCallback extends Callback4 {
    public final FileNode file;
    public final ResourceLoadTask task;
    public final byte kind;

    public ImageSaveCallback(FileNode file, ResourceLoadTask task, byte kind) {
        this.file = file;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        GameContext.current().schedule(this.task);
    }

    @Override
    public final void onError(Exception error) {
        UiFactory.logFailure((this.kind == 0 ? "Error saving image \"" : "Error saving atlas \"") + this.file + "\".", error);
        GameContext.current().schedule(this.task);
    }
}
