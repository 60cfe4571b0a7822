package unnamed;

/**
 * What the panels of a game read from it as a model: the recorder that takes the player's actions
 * to send or apply.
 */
public interface Model2 {
    ActionRecorder getRecorder();

    /** The account record of the player with this key, whose name the map labels show; or null. */
    SessionState2 findSession(MapTexture key);
}
