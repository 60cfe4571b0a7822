/*
 * Byte-coded factory whose create returns a new UnlockPanel for the context, with null as the
 * second argument.
 */
package unnamed;

public final class HandlerFactory7 extends ByteCodedType {
	public HandlerFactory7(byte code) {
		super(code);
	}

	@Override
	public final DelegatingWrapper create(final Context4 context) {
		return new UnlockPanel(context, null);
	}
}
