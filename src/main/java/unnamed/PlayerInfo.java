package unnamed;

/**
 * The player that a player task is made for (PlayerTask hands it to its base session). Nothing
 * reads a member of it.
 */
public final class PlayerInfo {
}
