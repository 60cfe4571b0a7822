package unnamed;

/** The target of the game window action (UiActionTask default branch): the group and map view whose game is shown. */
public final class Tooltip {
    public GroupMapHolder nation;
}
