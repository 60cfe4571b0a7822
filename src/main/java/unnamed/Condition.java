package unnamed;

/**
 * Base type of IntPairCondition; callers use no members of it.
 */
public interface Condition {
}
