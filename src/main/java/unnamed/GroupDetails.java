package unnamed;

/** The details of a game group (GameGroup.details): the id of its game, by which the game's styles give its fetch task. */
public final class GroupDetails {
    public GameId id;
}
