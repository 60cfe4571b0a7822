package unnamed;

/**
 * The status line of the chess sidebar: while the game is on, the colour to move; once it has
 * ended, the game's result text.
 */
public final class StatusView extends Label {
	public final GameSidebarPanel source;
	/** Hash of the last shown position; MIN_VALUE forces the first input to render. */
	public long lastStamp = Long.MIN_VALUE;
	public SessionState3 lastStatus;

	public StatusView(final GameSidebarPanel sidebar, final StyleSheet style) {
		super(style);
		this.source = sidebar;
	}

	@Override
	public final void onInput(Canvas event) {
		SessionHolder2 session = source.listener;
		// Nothing shows until the screen has given the sidebar its game.
		if (session == null) {
			return;
		}
		ChessGame game = (ChessGame) session.renderer;
		long hash = ZobristKeys.computeHash(game.position);
		// The text is rebuilt only when the position or the game's status changes.
		if (hash != this.lastStamp || game.status != this.lastStatus) {
			this.lastStamp = hash;
			this.lastStatus = game.status;
			if (game.status == SessionState3.READY || game.result == null) {
				setText(game.position.sideToMove.toString());
			} else {
				setText(Localizer.logger.translate(game.result));
			}
		}
	}
}
