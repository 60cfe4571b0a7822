/*
 * Type provider that builds a file chooser view for each context from the grid builder and band
 * layout it was given.
 */
package unnamed;

public final class ViewFactory2 extends TypeProvider2 {
	public final GridLayoutBuilder builder;
	public final BandLayout options;

	public ViewFactory2(final GridLayoutBuilder builder, final BandLayout options) {
		super((byte) 24);
		this.builder = builder;
		this.options = options;
	}

	@Override
	public final DelegatingWrapper create(final Context4 context) {
		return new FileChooserView(context, builder, options);
	}
}
