package unnamed;

/**
 * Reference to one game entity: the payload of GameActionTask kind 0, which builds the game view
 * from it, and the game that the join controls' continent selector works on.
 */
public final class GameRef {
    public final GameHandle entity;

    public GameRef(GameHandle entity) {
        this.entity = entity;
    }
}
