package unnamed;

/**
 * A row of the pack browser list, as the browser's sort handlers (ModeHandler kinds 22 to 26)
 * read it: the pack's tracked record (end time, time-based id, timestamp), its label and its
 * rating score. The row's view is its presenter's content.
 */
public abstract class SitemapRoot extends DelegatingView2 {
	/** The pack's tracked record; its end time, id and timestamp are sort keys. */
	public TrackedObject container;
	/** The name the rows are sorted by. */
	public String label;
	/** The pack's rating; null when the pack has none, which sorts last. */
	public WeightedScore score;

	public SitemapRoot(CoinsScreenBase owner) {
		super(owner);
	}
}
