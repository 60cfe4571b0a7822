package unnamed;

/**
 * A running animation export: the saver holds the target file and the callback that the write
 * step reports to once the file is written or has failed.
 */
public final class AnimationExport {
    public final AnimationSaver saver;

    public AnimationExport(AnimationSaver saver) {
        this.saver = saver;
    }
}
