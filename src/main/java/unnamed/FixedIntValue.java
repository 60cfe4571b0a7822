/*
 * Wraps an int in a FixedPointNumber through the superclass constructor; loading the class
 * constructs values for the int extremes, 0, 100 and 200.
 */
package unnamed;

public final class FixedIntValue extends FixedPointNumber {
    static {
        new FixedIntValue(Integer.MIN_VALUE);
        new FixedIntValue(Integer.MAX_VALUE);
        new FixedIntValue(0);
        new FixedIntValue(100);
        new FixedIntValue(200);
    }

    public FixedIntValue(int i) {
        super(i);
    }
}
