package unnamed;

/**
 * Where an online game is found: the room (group) it is played in and the game's play key there,
 * the pair that GameLauncher opens a game screen for (as a Key of room and play key).
 */
public final class GameAddress {
    public final Attr groupId;
    public final PlayKey gameId;

    public GameAddress(Attr groupId, PlayKey gameId) {
        this.groupId = groupId;
        this.gameId = gameId;
    }
}
