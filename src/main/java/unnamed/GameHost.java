package unnamed;

/**
 * The game that hosts the diplomacy event screen: its session is the play state whose map view
 * (pendingEvents) the screen's nation and province links move the focus on.
 */
public final class GameHost {

	public final StatePlay session;

	public GameHost(StatePlay session) {
		this.session = session;
	}
}
