/*
 * Type provider with tag 11 whose create builds a ChatPanel from the given resolver and the two
 * stored layout builders.
 */
package unnamed;

public final class BinaryWidgetFactory extends TypeProvider {
	public final GridLayoutBuilder left;

	public final GridLayoutBuilder right;

	public BinaryWidgetFactory(GridLayoutBuilder leftBuilder, GridLayoutBuilder rightBuilder) {
		super((byte)11);
		left=leftBuilder;
		right=rightBuilder;
	}

	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		return new ChatPanel(resolver,left,right);
	}
}
