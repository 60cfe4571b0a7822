/*
 * Creates a ContentHolder for each context and passes the type byte up.
 */
package unnamed;

public final class ElementFactory3 extends ByteCodedType {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new ContentHolder(context, null);
	}

	public ElementFactory3(byte type) {
		super(type);
	}
}
