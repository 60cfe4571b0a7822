package unnamed;

/**
 * The id of a game as a group's details hold it (GroupDetails.id); the game window hands it to the
 * game's styles to get the game's fetch task (UiActionTask). Nothing reads a member of it.
 */
public final class GameId {
}
