/*
 * Builds a CommPanel from the context and the given grid layout builder.
 */
package unnamed;

public final class ScreenFactory2 extends TypeProvider {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new CommPanel(context, source);
	}

	public final GridLayoutBuilder source;

	public ScreenFactory2(GridLayoutBuilder source) {
		super((byte) 18);
		this.source = source;
	}
}
