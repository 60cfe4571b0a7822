package unnamed;

/**
 * A game's type as its info holds it (GameInfo.type): whether the game is private, and its
 * category, by which the game screen decides between the competition and the plain layout
 * (UiActionTask).
 */
public final class GameInfoType {

    /** Private games show their stats and widget only to admins or when their access is public. */
    public boolean isPrivate;
    public GameCategory category;

    public final GameCategory category() {
        return this.category;
    }
}
