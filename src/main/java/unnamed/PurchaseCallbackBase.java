package unnamed;

/**
 * The room state that a purchase requester answers for its game handle: whether the room is live
 * and ready, the player record it serves, the store that record came through, and its pending
 * task. PurchaseRequester answers each by asking the handle's room controller. These are the
 * session-source answers of Drawable2 under the names the requester gives them: the record
 * (MapTexture) and the store (StorePlatform), in the same order as the game handle's
 * getPlayer/getTimer and the user holder's getSession/getRoot.
 */
public interface PurchaseCallbackBase {
    boolean isLive();

    boolean isReady();

    /** The player record of the room, as Drawable2.getRecord. */
    MapTexture getTransactionKey();

    /** The store the room's record came through, as Drawable2.getDescriptor. */
    StorePlatform getLangPair();

    Task2 getTask();
}
