package unnamed;

/**
 * The game host that screens work on: its layout state and turn, on top of the two parent
 * interfaces.
 */
public interface ViewHost extends MapActions, Model2 {

    DistanceMap getLayoutState();

    /** The world that the game plays in. */
    WorldLookup getWorld();

    /** The nation whose turn it is, or null. */
    PlayerState getCurrentPlayer();

    /** The nation whose turn it is, under the other names that callers use. */
    default PlayerState currentPlayer() {
        return getCurrentPlayer();
    }

    default PlayerState getActivePlayer() {
        return getCurrentPlayer();
    }

    default PlayerState getCurrentNation() {
        return getCurrentPlayer();
    }

    default PlayerState getNation() {
        return getCurrentPlayer();
    }

    /** The action recorder, under the name that the dialog handlers use. */
    default ActionRecorder actions() {
        return getRecorder();
    }

    void endTurn();

    /** Asks the director to undo the player's actions of this turn (the edit menu's undo). */
    void undo();

    /** Asks the director to take back the submitted turn so it can be redone (the edit menu's redo). */
    void redo();
}
