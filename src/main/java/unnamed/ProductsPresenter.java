package unnamed;

/**
 * The list of the products the player owns, which the products screen (ProductsScreen) shows in
 * its scroll area: one row per product (a StatusPanel4 from the screen's context, its name on the
 * left and its expiry date or remaining count on the right), or a single "n/a" row, filled by the
 * owned-products load (LoadResultCallback kind 0). Built once per context under KEY.
 */
public final class ProductsPresenter extends CoinsScreenBase {
    /** The key that builds the list in a context. */
    public static final GameUtil KEY = new Factory();

    /** The rows; each row carries its own separator, so they follow one another without a gap. */
    public final BoxLayoutPanel list = AppHelpers.createVerticalBox();

    public ProductsPresenter(Context4 context) {
        super(context, (byte) 9);
    }

    @Override
    public final Content getContent() {
        return list;
    }

    /** The key of the list, and the provider that builds it for a context. */
    static final class Factory extends GameUtil implements ScreenProvider {
        Factory() {
            super((byte) 21);
        }

        @Override
        public final ScreenProvider getSettings() {
            return this;
        }

        @Override
        public final GameUtil getType() {
            return ProductsPresenter.KEY;
        }

        @Override
        public final DelegatingWrapper create(Context4 context) {
            return new ProductsPresenter(context);
        }
    }
}
