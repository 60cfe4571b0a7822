/*
 * Wraps a Comparable via the parent constructor and shares one codec, ORDERING.
 */
package unnamed;

public final class ComparableKey7 extends ComparableHolder2 {

	// --- statics --- //

	public static final TypeCodec2 ORDERING = new TypeCodec2((byte)8);

	// --- constructors --- //

	public ComparableKey7(Comparable value) {
		super(value);
	}

}
