package unnamed;

/**
 * The broadcast page of a game, opened from the game's info screen (ActionTask4 kind 5): the
 * shared broadcast panel (BroadcastScreen, its "Announce in Chat" button and hint) given the game
 * to announce, either through the purchase requester of the online session the game is played in
 * or, outside one, through the game's handle (the panel lets the requester win when both are set).
 * ScreenCommand.open shows it on top of the app.
 */
public final class BroadcastDialog extends DelegatingWrapper {

	/** The page for the game of an online session, announced through the session's requester. */
	public BroadcastDialog(PurchaseRequester requester) {
		this(requester, null);
	}

	/** The page for a game outside an online session, announced through its handle. */
	public BroadcastDialog(GameHandle handle) {
		this(null, handle);
	}

	private BroadcastDialog(PurchaseRequester requester, GameHandle handle) {
		super((BroadcastScreen) MarkupText.dictionary.getCachedFont(BroadcastScreen.TYPE), (byte) 10);
		BroadcastScreen screen = (BroadcastScreen) this.delegate;
		screen.requester = requester;
		screen.handle = handle;
	}
}
