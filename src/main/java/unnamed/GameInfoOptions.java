package unnamed;

/** A game's options (GameInfo.options): its flags, which tell whether the game is open (UiActionTask: the summary). */
public final class GameInfoOptions {

    public GameFlags flags;
}
