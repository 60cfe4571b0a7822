package unnamed;

/**
 * A finished match as the match view opens it (ResultHandler kind 4): the game's handle and the
 * result entry of the match, whose key with the game's realm and track makes the match's link
 * (GameLink.toUrl, as the chat's play links are made from a room, its track and an entry).
 */
public final class MatchResult {
    public final GameHandle handle;
    public final IdentifiedEntry result;

    public MatchResult(GameHandle handle, IdentifiedEntry result) {
        this.handle = handle;
        this.result = result;
    }
}
