package unnamed;

/**
 * The game entry that a game-join panel shows (GameJoinPanel.entry, ViewBinder kind 7): its
 * server (a hosted entry has a host; a lock keeps the panel's cancel button disabled), the
 * network identity that a details request sends (region, name, timestamp), whether it is open,
 * its owner and its opponent. Someone else's open or hosted entry offers join; the owner's own
 * open entry offers "your game", highlighted while there is no opponent.
 */
public final class GameEntry {
	public ServerKey server;
	public NetworkState info;
	public boolean open;
	/** The owner's key, compared with the player's own key (ViewBinder kind 7). */
	public Object owner;
	/** The opponent; null while nobody has joined. */
	public Object opponent;

	public final boolean isOpen() {
		return this.open;
	}

	public final Object ownerKey() {
		return this.owner;
	}

	public final Object opponent() {
		return this.opponent;
	}
}
