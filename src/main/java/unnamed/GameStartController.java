package unnamed;

/**
 * The start-early request of a join panel's game (StartGameAction.controller): the start-early
 * confirmation (MultiListener2 kind 24, button 0) initializes it with its status callback, which
 * goes on to the game handle's start-game request, as the game session's startGame sends it.
 */
public final class GameStartController {
    public final GameHandle handle;

    public GameStartController(GameHandle handle) {
        this.handle = handle;
    }

    public final void initialize(GameListLoader callback) {
        this.handle.sendMessage(callback);
    }
}
