package unnamed;

/**
 * The lobby side of a game record (ProgressTracker2.lobby): the player's user listener, which the
 * join asks whether the player has a clan (ActionHandler11 kind 17).
 */
public class LobbySeat {
	public Listener player;
}
