/*
 * Builds an AvatarPanel from the context and the given grid layout builder.
 */
package unnamed;

public final class WidgetFactory2 extends ByteCodedType {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new AvatarPanel(context, source);
	}

	public final GridLayoutBuilder source;

	public WidgetFactory2(GridLayoutBuilder source) {
		super((byte) 25);
		this.source = source;
	}
}
