package unnamed;

/**
 * The views of the chess screen: the board and the sidebar (status, evaluation, moves and the
 * new game, undo and promotion controls), side by side in one container. The container starts
 * empty; CallbackDispatcher.applySetup adds both views once a game is loaded.
 */
public final class ChessViews {
    public final BoxLayoutPanel container = AppHelpers.createHorizontalBoxSpaced(8);
    /** The board (BoardView, built by BoardView.TYPE). */
    public final ScopedView boardView;
    /** The sidebar (GameSidebarPanel, built by GameSidebarPanel.PANEL_PADDING). */
    public final ScopedView infoView;

    public ChessViews(Context4 context) {
        this.boardView = new ScopedView((BoardView) context.getCachedFont(BoardView.TYPE));
        this.infoView = new ScopedView((GameSidebarPanel) context.getCachedFont(GameSidebarPanel.PANEL_PADDING));
    }
}
