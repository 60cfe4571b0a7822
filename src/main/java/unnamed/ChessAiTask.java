/*
 * Makes a computer move in two presses. On a computer player's ready turn, the first press records
 * the position's Zobrist hash and schedules work on a copy of the board; a later press applies the
 * move found. thinking, positionHash and bestMove are shared with the scheduled work, and this
 * code reads and writes them only under lock.
 */
package unnamed;

public final class ChessAiTask extends Button {
    public ChessMove bestMove;
    public long positionHash;
    public boolean thinking;
    public final GameSidebarPanel owner;
    public final Object lock;
    
    public ChessAiTask(GameSidebarPanel owner, IconLabelView displayable, String label) {
        super(displayable, label, null, null);
        this.lock = new Object();
        this.owner = owner;
    }
    
    @Override
    public final void onInput(Canvas delta) {
        final ChessGame game = (ChessGame) owner.listener.renderer;
        final ChessBoard position = game.position;
        final ChessPlayer state = game.getPlayerState(position.sideToMove);
        
        boolean isReady;
        
        synchronized (this.lock) {
            isReady = this.thinking;
        }
        
        // While thinking, a press does nothing until bestMove has been set.
        if (isReady) {
            ChessMove move;
            long hash;
            
            synchronized (this.lock) {
                hash = this.positionHash;
                move = this.bestMove;
            }
            
            if (move != null) {
                // The move is dropped if the board changed since scheduling, the game left READY,
                // or a human now moves.
                if (hash != ZobristKeys.computeHash(position) ||
                    game.status != GameStatus.READY ||
                    state.isHuman()) {
                    UiFactory.logNotice("Chess AI: board configuration changed.");
                } else try {
                    game.makeMove(move);
                } catch (Exception exception) {
                    GdxUtils.showThrowablePopup(exception, null);
                }
                
                // thinking is cleared whether the move was applied, rejected or threw, so the next
                // press can start again.
                synchronized (this.lock) {
                    this.thinking = false;
                }
            }
        } else {
            if (game.status != GameStatus.READY ||
                state.isHuman()) {
                return;
            }
            
            final long hash = ZobristKeys.computeHash(position);
            
            synchronized (this.lock) {
                this.thinking = true;
                this.positionHash = hash;
                this.bestMove = null;
            }
            
            // The scheduled work gets a copy, so moves on the live board cannot change what it
            // reads.
            final ChessBoard copy = ChessBoard.COPIER.copy(position);
            final PendingAction pending = new PendingAction((byte) 24, this, copy, false);
            
            GameContext.current().schedule(pending, SizeLevel.MIN);
        }
    }
}
