/*
 * Type selector with tag 13 whose create builds a PanelWidget for the resolver, whatever the mode.
 */
package unnamed;

public final class PanelWidgetFactory extends TypeSelector {
	public final byte mode;

	public PanelWidgetFactory(byte b) {
		super((byte) 13);
		mode = b;
	}

	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		switch (mode) {
			case 0:
				return new PanelWidget(resolver);
			default:
				return new PanelWidget(resolver);
		}
	}
}
