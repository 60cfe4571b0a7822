package unnamed;

/**
 * Launch settings of the Android app, which is sold through Google Play.
 */
public final class MainMarketSettings extends MarketSettings {

    @Override
    public StorePlatform getMarket() {
        return StorePlatform.GOOGLE;
    }
}
