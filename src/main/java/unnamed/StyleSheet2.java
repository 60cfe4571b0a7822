package unnamed;

/**
 * The game's request sender as the game-join panel reads it (LobbyHandle.sender, ViewBinder kind 7):
 * the client session its details requests go out on, and the player's current ref, which an entry's
 * owner is compared with and which the request carries.
 */
public class StyleSheet2 {
    public Object sender;
    public ComparableValueBox current;

    public final ComparableValueBox currentRef() {
        return this.current;
    }
}
