/*
 * Holds a pair of Point2i values along with a shared ValueSerializer constant.
 */
package unnamed;

public final class Range3 {

    public final static ValueSerializer SERIALIZER = new ValueSerializer((byte)4);

    public Point2i first, second;
}
