package unnamed;

/**
 * A recorded entry of the turn's action list (the recorder's ContextStack of TimedEffect2) that is
 * an effect of other entries rather than a player's own action: the end-turn button (TaggedCallback4)
 * does not count it when it asks whether the player has done anything this turn.
 */
public interface EffectEntry {
}
