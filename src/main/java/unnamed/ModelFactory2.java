/*
 * Builds a RemoveContentScreen from the context and the given grid layout builder.
 */
package unnamed;

public final class ModelFactory2 extends TypeSelector {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new RemoveContentScreen(context, source);
	}

	public final GridLayoutBuilder source;

	public ModelFactory2(GridLayoutBuilder source) {
		super((byte) 24);
		this.source = source;
	}
}
