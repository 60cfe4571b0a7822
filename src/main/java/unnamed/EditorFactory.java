/*
 * A type provider whose create builds a ChatPanel for the context, with both other arguments null.
 */
package unnamed;

public final class EditorFactory extends TypeProvider {

	public EditorFactory(byte b) {
		super(b);
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new ChatPanel(context, null, null);
	}
}
