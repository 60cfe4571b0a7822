package unnamed;

/** The tracker of a sync link, with its configuration. */
public final class SyncTracker {

	public TrackerConfig config;
}
