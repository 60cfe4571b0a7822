package unnamed;

/** The target of the game window action (UiActionTask default branch): the nation whose game is shown. */
public final class Tooltip {
    public PlayerState nation;
}
