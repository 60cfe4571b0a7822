package unnamed;

/**
 * The step that buys the product of a card in the level list (PopupScreen.showLevelList gives each
 * CardButton one as its handler, kind 15): it keeps the list screen, the level to unlock (null for
 * an ordinary purchase) and the coin price table that the list priced the cards with.
 */
public final class PurchaseTask {
    public final byte kind;
    public final ProductSelectionScreen screen;
    public final MapTexture unlockLevel;
    public final MappingTable prices;

    public PurchaseTask(ProductSelectionScreen screen, MapTexture unlockLevel, MappingTable prices, byte kind) {
        this.kind = kind;
        this.screen = screen;
        this.unlockLevel = unlockLevel;
        this.prices = prices;
    }
}
