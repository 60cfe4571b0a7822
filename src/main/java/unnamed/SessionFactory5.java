/*
 * Byte-coded factory whose create builds a new KeyboardScreen for the context, passing null as the
 * second argument.
 */
package unnamed;

public final class SessionFactory5 extends ByteCodedType {
	@Override
	public final DelegatingWrapper create(Context4 context) { return new KeyboardScreen(context, null); }
	
	public SessionFactory5(byte precision) {
		super(precision);
	}
};
