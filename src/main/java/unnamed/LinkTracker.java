package unnamed;

/**
 * Load state of a session's game links (ReactiveCursor binds it): when they were last checked,
 * whether they are loaded, and whether a reload is due.
 */
public final class LinkTracker {
	public LairGameLinks links;
	/** Long.MIN_VALUE until a check ran. */
	public long lastCheck = Long.MIN_VALUE;
	public boolean loaded;
	public boolean invalidated = true;
}
