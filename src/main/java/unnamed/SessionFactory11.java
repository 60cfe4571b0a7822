/*
 * A type code whose create builds a ProductSelectionScreen with a null second argument.
 */
package unnamed;

public final class SessionFactory11 extends ByteCodedType {
	public SessionFactory11(byte i) {
		super(i);
	}

	@Override public final DelegatingWrapper create(
			Context4 context) {

		return new ProductSelectionScreen(context,null);
	}
}
