package unnamed;

/**
 * The game service of a session's model (AppModel.games): the request manager that fetches pack
 * and game records for the pages (a launch page asks it for the pack it launches, PageLauncher
 * kind 0), the channel on which new games are created (DiscoveryCashierAdapter.onData opens its
 * create request there), and the world values that the creation screen last selected, which a
 * create request compares with the ones it is sent with.
 */
public class GameService {
	/** Fetches records by key or range; its replies go to the callback of each request. */
	public final ConnectionManager requests;
	/** The server channel that game creation requests are opened on. */
	public final Object channel;
	/** The values last selected for a new game; null until a selection was made. */
	public ValueHolder selection;

	public GameService(ConnectionManager requests, Object channel) {
		this.requests = requests;
		this.channel = channel;
	}

	/**
	 * The app model's game service (AppModel.games): it fetches through the pack service's sheet
	 * sender (PackDataSource.connection), which answers pack records by their property; no games
	 * are created through it, so it has no channel.
	 */
	public GameService(ConnectionManager requests) {
		this(requests, null);
	}

	/** The values last selected for a new game, or null while none was. */
	public final ValueHolder getSelection() {
		return this.selection;
	}

	/** Records the values selected for the next game. */
	public final void setSelection(ValueHolder selection) {
		this.selection = selection;
	}
}
