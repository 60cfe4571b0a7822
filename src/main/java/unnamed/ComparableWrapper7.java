/*
 * Wraps a Comparable through ComparableHolder2, with a shared serializer.
 */
package unnamed;

public final class ComparableWrapper7 extends ComparableHolder2 {
	public static final ValueSerializer FACTORY = new ValueSerializer((byte) 8);

	public ComparableWrapper7(Comparable value) {
		super(value);
	}
}
