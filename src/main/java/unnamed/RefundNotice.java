package unnamed;

/**
 * The screen that comes before a player disjoins a game (PageLauncher screen 8): when shown, its
 * prompt action (DisjoinPromptAction) asks to confirm the disjoin of a game in progress, or refuses
 * it for a rated or betting game; a game not yet under way goes on to the refund notice. The
 * disjoin itself is the step the session handed in (disjoin), run once the player confirms.
 */
public final class RefundNotice extends BaseAction {

	/** The key that builds the screen in a context (ComponentFactory2 kind 7, ScreenFactory3 kind 5). */
	public static final ComponentFactory2 TYPE = new ComponentFactory2((byte) 7);
	/** The key under the name that the disjoin step's opener builds the screen by. */
	public static final ComponentFactory2 KEY = TYPE;

	/** The session that disjoins. */
	public NetworkComponentsProvider host;
	/** The game to disjoin. */
	public GameHandle game;
	/** The disjoin step of the game session, run when the player confirms; null runs nothing. */
	public Tickable disjoin;
	/**
	 * The back-link to the launcher that opened the screen (as PasswordDialog.buttons): its target
	 * is the PageLauncher whose payload is the step waiting for the answer, which a refund dialog
	 * cancels (Listener2 kind 12).
	 */
	public ActionTask5 payloadHolder;

	public RefundNotice(Object context, byte kind) {
		super(context, kind);
	}

	/** Showing the screen starts its prompt. */
	@Override
	public final void buildContent(UiHost layer, int x, int y) {
		new DisjoinPromptAction(this).stop();
	}

	/** The player has confirmed: the game is disjoined. */
	public final void confirm() {
		if (disjoin != null) {
			disjoin.onCancel();
		}
	}

	/**
	 * A game that is not under way yet is left without the confirm dialog: what was paid to join
	 * it is refunded, so the disjoin goes ahead.
	 */
	public final void showRefundNotice() {
		this.confirm();
	}
}
