package unnamed;

/**
 * The key of the products window (ProductsScreen2.PRODUCTS_STYLE): the provider that builds the
 * window in the context that asks for it.
 */
public final class ProductsStyle extends GameUtil implements ScreenProvider {

    public ProductsStyle(byte code) {
        super(code);
    }

    @Override
    public final ScreenProvider getSettings() {
        return this;
    }

    @Override
    public final GameUtil getType() {
        return this;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ProductsScreen2(context);
    }
}
