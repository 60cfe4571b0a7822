package unnamed;

/**
 * A game list row known by its progress tracker (ProgressRowTracker). A row list ordered by
 * RenderOrderComparator puts such rows after the other rows and orders them by their tracker:
 * active games first, then games whose local flag differs from the player's, then by sort key,
 * highest first. Nothing makes such a row yet.
 */
public abstract class ProgressContent implements Content {
    /** The game this row shows, as the comparator reads it. */
    public ProgressRowTracker tracker;

    public ProgressContent(ProgressRowTracker tracker) {
        this.tracker = tracker;
    }
}
