package unnamed;

/**
 * Outcome of comparing two items a and b: which one goes first, or neither.
 */
public enum ComparisonOrder {
    A_BEFORE_B,
    B_BEFORE_A,
    EQUAL
}
