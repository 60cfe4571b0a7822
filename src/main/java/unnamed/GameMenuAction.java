/*
 * Runs one of three menu commands on the chess game behind its sidebar panel, chosen by the action
 * byte: a new game, a swap of seats or an undo. The game is reached through
 * owner.listener.renderer and cast to ChessGame on each run.
 */
package unnamed;

public final class GameMenuAction extends BaseAction {
   public final byte action;
   public final GameSidebarPanel owner;

   // 0: new game, 1: swap the players of the seats, other: undo
   public GameMenuAction(GameSidebarPanel game, byte action0) {
      this.action = action0;
      this.owner = game;
   }

   @Override
   public final void execute() {
      byte action = this.action;
      if(action != 0) {
         if(action != 1) {
            ChessGame game = (ChessGame)this.owner.listener.renderer;
            // When the player whose side is to move is active, one extra move is undone first, so
            // two undoMove calls happen in that case and one otherwise.
            if(game.getPlayerState(game.position.sideToMove).isActive()) {
               game.undoMove();
            }

            game.undoMove();
         } else {
            ChessGame game = (ChessGame)this.owner.listener.renderer;
            int count = game.getPlayerCount();
            // Player i is paired with player count-1-i and their readers are swapped; with an odd
            // count the middle player keeps its own, e.g. count 3 swaps only 0 and 2.
            int half = count / 2;

            for(int i = 0; i < half; ++i) {
               ChessPlayer c1 = (ChessPlayer)game.pieces.get(i);
               ChessPlayer c2 = (ChessPlayer)game.pieces.get(count - i - 1);
               MapTexture side = c1.reader;
               c1.reader = c2.reader;
               c2.reader = side;
            }

            // Finishes the engine channel so a move still being thought out for the old seats stops.
            this.owner.gridState.finished = true;
         }

      } else {
         // The dialog offers one option per PlayerColor, in the order of ALL, and the choice goes
         // to a ChatActionHandler with tag 14.
         CharSequence[] sides = new CharSequence[PlayerColor.ALL.length];

         for(int i = 0; i < PlayerColor.ALL.length; ++i) {
            sides[i] = PlayerColor.ALL[i].toString();
         }

         GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("NewGame[i18n]: New Game"), LogSettings.logger.translate("NewGameWhichSideETC[i18n]: Which side to you want to play?"), new ChatActionHandler(this, (byte)14), sides);
      }
   }
}
