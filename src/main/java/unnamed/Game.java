package unnamed;

/**
 * The game a handle stands for (GameHandle.game): its key, by which the game's info names it
 * (UiActionTask: handle.info.displayName(handle.game.getKey())). A game's key is a play key, as
 * the handle's record keys the game (GameHandle: state.key, "the game's key").
 */
public class Game {
    public final PlayKey key;

    public Game(PlayKey key) {
        this.key = key;
    }

    public final PlayKey getKey() {
        return this.key;
    }
}
