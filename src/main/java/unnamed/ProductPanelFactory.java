/*
 * A type provider whose create builds a ProductPanel for the given context, with null as its
 * second argument.
 */
package unnamed;

public final class ProductPanelFactory extends TypeProvider2 {

	public ProductPanelFactory(byte b) {
		super(b);
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new ProductPanel(context, null);
	}
}
