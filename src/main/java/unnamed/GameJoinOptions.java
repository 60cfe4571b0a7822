package unnamed;

/**
 * A game's join options as the clan warning of a join reads them (GameSettings2.getOptions(),
 * ActionHandler11 kind 17): a private game is joined without the warning.
 */
public final class GameJoinOptions {

    /** Whether the game is private. None of the coded flags is fixed by the caller; nothing sets it yet (plainest: off). */
    public boolean privateGame;

    public final boolean isPrivate() {
        return this.privateGame;
    }
}
