package unnamed;

/**
 * The store service of a billing engine (CashModel.x): the product loader (PopupScreen.showLoading)
 * takes a new request from it (w), gives the request its shop id and sends it with a callback.
 * No implementation is in the code; the billing stand-in answers unpaid.
 */
public interface StoreService {
    /** A new request to the store. */
    StoreRequest w();
}
