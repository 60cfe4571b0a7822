package unnamed;

/**
 * The state a slot shows: a StorageEntry, whose kind gives the level, or a TimedEffectState,
 * whose timer gives it.
 */
public interface StateContract {
}
