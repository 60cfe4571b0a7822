package unnamed;

/**
 * The app side of a purchase requester (PurchaseRequester.app): the account whose sync a join or
 * quit of the game makes due again (TaskCallback10 kinds 1 and 2).
 */
public final class RequesterApp {
    public final RequesterAccount account = new RequesterAccount();
}
