package unnamed;

/**
 * One link of the edited game: its tracker (null when none), its game and its queue. The toolbar
 * reads the local link's tracker and game and the remote link's queue.
 */
public final class SyncLink {

	public SyncTracker tracker;

	public LinkedGame game;

	public SyncQueue queue;
}
