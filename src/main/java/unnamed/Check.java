package unnamed;

/**
 * A check whose evaluation yields 0 when it passes and a negative error code otherwise.
 */
public abstract class Check {
    public abstract int evaluate();
}
