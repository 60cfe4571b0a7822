/*
 * Base market settings with defaults: a fixed app id, free mode for any market, and NOBLE_MASTER
 * as the current market.
 */
package unnamed;

public abstract class MarketSettings {
    private final TextKey appID = GameCatalog.aocGame;

    public final TextKey appID() {
        return this.appID;
    }

    public ReplayOption getMarketMode(StorePlatform market) {
        return LicenseType.FREE;
    }

    public boolean hasMarket(StorePlatform market) {
        // Only the StorePlatform at ordinal 22 counts, so reordering that enum changes the answer.
        return market.ordinal() == 22;
    }

    public StorePlatform getMarket() {
        return StorePlatform.NOBLE_MASTER;
    }

}
