package unnamed;

/**
 * A request to the store of a billing engine (StoreService.w): the product loader
 * (PopupScreen.showLoading) sets its mode (G) and shop id and sends it with a callback (h); its
 * inventory store holds the callback that waits for it (TaskCallback3 kind 5). No implementation is
 * in the code; the billing stand-in answers unpaid.
 */
public abstract class StoreRequest {
    /** The inventory store whose pending callback is told when the request ends. */
    public InventoryStore store;

    /** The shop whose products are asked for. */
    public String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /** Sets the kind of the request (the product loader asks with 1). */
    public abstract void G(byte mode);

    /** Sends the request; the callback gets its answer. */
    public abstract void h(StoreRequestCallback callback);
}
