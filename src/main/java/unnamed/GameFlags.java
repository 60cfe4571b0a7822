package unnamed;

/** The flags of a game's options (GameInfoOptions.flags): whether the game is open (UiActionTask: the summary). */
public final class GameFlags {

    public boolean open;

    public final boolean isOpen() {
        return this.open;
    }
}
