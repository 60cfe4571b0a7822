package unnamed;

/**
 * The type of PlayerState.stats. No code reads, sets or saves that field, so the type has no members.
 */
public final class TimedValueWalker {
}
