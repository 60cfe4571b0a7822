package unnamed;

/**
 * A list row that stands for one game, known by its progress tracker. A row list ordered by
 * Context4.combine puts such rows after the untracked ones and orders them by the match state and
 * time that the context caches under the tracker's key.
 */
public abstract class TrackedContent implements Content {
    /** The game this row shows; its key picks the cached state and time the rows are sorted by. */
    public ProgressTracker2 tracker;

    public TrackedContent(ProgressTracker2 tracker) {
        this.tracker = tracker;
    }
}
