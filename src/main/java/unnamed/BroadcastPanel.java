package unnamed;

/**
 * The broadcast panel of a game (BroadcastScreen, ScreenFactory3 code 10): its "Announce in Chat"
 * button sends the game's broadcast (ActionTask4 kind 4) to the game the panel is shown for. The
 * panel is given the game's handle and, in a loaded online session, the session's purchase
 * requester (as SessionView pairs them); the requester's handle wins over the panel's own when
 * both are set, and a game with neither cannot be broadcast.
 */
public abstract class BroadcastPanel extends BaseAction {
	/** The requester of the online session the game is played in; null outside one. */
	public PurchaseRequester requester;
	/** The game that the broadcast announces, when no requester gives it. */
	public GameHandle handle;

	public BroadcastPanel(Object owner, byte kind) {
		super(owner, kind);
	}
}
