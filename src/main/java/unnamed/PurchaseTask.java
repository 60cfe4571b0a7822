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

    /**
     * Opens the purchase of the product (PurchaseScreen, which buys it through the session's cashier
     * when it shows), for the level to unlock if one is given. Its popup's binding holds the list, which
     * the purchase's end reaches through the popup's handle (SelectionActionDispatcher).
     */
    public final void buy(SkuItem product) {
        PurchaseScreen purchase = (PurchaseScreen) MarkupText.dictionary.getCachedFont(PurchaseScreen.purchaseKey);
        PopupScreen popup = new PopupScreen(purchase, (byte) 21);
        ScreenSlot list = new ScreenSlot();
        list.screen = this.screen;
        popup.callback = new Binding(list, (byte) 6);
        purchase.buyer = product;
        purchase.purchaseInfo = this.unlockLevel;
        purchase.inventory = new KeyboardSkin(popup, (byte) 2);
        purchase.purchaseCallback = ((ServiceRegistry) this.screen.headerColor.iconProvider).cashier;
        AppHelpers.c.show(popup);
    }
}
