/*
 * Passes the session, player and face to PlayerSessionBase unchanged.
 */
package unnamed;

public final class PlayerTask extends PlayerSessionBase implements Layoutable {
    public PlayerTask(GameContext session, PlayerInfo player, Layoutable face) {
        super(session, player, face);
    }
}
