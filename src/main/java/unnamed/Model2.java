package unnamed;

/**
 * What the panels of a game read from it as a model: the recorder that takes the player's actions
 * to send or apply.
 */
public interface Model2 {
    ActionRecorder getRecorder();

    /** The account record of the player with this key, whose name the map labels show; or null. */
    SessionState2 findSession(MapTexture key);

    /**
     * The nation the game is viewed as (the player rows check their buttons by it); a model that is
     * no game host (ViewHost answers the player's nation) has none.
     */
    default PlayerState getViewer() {
        return null;
    }

    /**
     * Whether the game waits for a step to finish (a sent turn, a join, an undo): the map then shows
     * every army as it does in the editor (MapRenderer2).
     */
    boolean isWaiting();

    /** The panel the game has open, or null while none is; the map pulses the player's armies while it is open (MapRenderer2). */
    ModelPanel getPanel();
}
