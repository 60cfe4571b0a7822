/*
 * Type-code-18 factory that builds a MenuPanel for a given connection, using the grid layout
 * settings passed at construction.
 */
package unnamed;

public final class ProviderFactory3 extends ByteCodedType {

	public final GridLayoutBuilder settings;

	public ProviderFactory3(GridLayoutBuilder settings) {
		super((byte) 18);
		this.settings = settings;
	}

	@Override
	public final DelegatingWrapper create(Context4 connection) {
		return new MenuPanel(connection, settings);
	}
}
