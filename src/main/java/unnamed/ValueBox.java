package unnamed;

/**
 * A box that hands out the one value it holds.
 */
public interface ValueBox {
    Object getValue();
}
