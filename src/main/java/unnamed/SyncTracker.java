package unnamed;

/** The tracker of a sync link (the game handle's record), with its configuration. */
public final class SyncTracker {

	public final TrackerConfig config;

	/** The record's game settings, as its configuration. */
	public SyncTracker(GameSettings2 settings) {
		this.config = new TrackerConfig(settings.flagH);
	}
}
