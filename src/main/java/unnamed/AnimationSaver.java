package unnamed;

/**
 * Where an exported animation goes and whom to tell: the write step logs the file's path and
 * completes the callback, or hands it the error.
 */
public final class AnimationSaver {
    public final FileNode file;
    public final Callback4 callback;

    public AnimationSaver(FileNode file, Callback4 callback) {
        this.file = file;
        this.callback = callback;
    }
}
