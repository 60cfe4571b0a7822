package unnamed;

/**
 * The room state that a purchase requester answers for its game handle: whether the room is live
 * and ready, and its transaction key, language pair and pending task. PurchaseRequester answers
 * each by asking the handle's room controller.
 */
public interface PurchaseCallbackBase {
    boolean isLive();

    boolean isReady();

    TransactionKey getTransactionKey();

    LangPairBase getLangPair();

    Task2 getTask();
}
