package unnamed;

/**
 * One link of the edited game: its tracker (null when none), its game and its queue. The toolbar
 * reads the local link's tracker and game and the remote link's queue.
 */
public final class SyncLink {

	public final SyncTracker tracker;

	public final LinkedGame game;

	public final SyncQueue queue;

	public SyncLink(SyncTracker tracker, LinkedGame game, SyncQueue queue) {
		this.tracker = tracker;
		this.game = game;
		this.queue = queue;
	}
}
