package unnamed;

/**
 * A recorded entry of the turn's action list that only carries information (not a player's own
 * action): the end-turn button (TaggedCallback4) does not count it when it asks whether the player
 * has done anything this turn.
 */
public interface InfoEntry {
}
