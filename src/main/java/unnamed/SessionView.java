package unnamed;

/**
 * The online side of a loaded game session: the session's purchase requester and the game handle
 * it works for. A local game has neither, and the button that waits on them (DynamicStateButton
 * kind 5) then leaves its state unchanged.
 */
public final class SessionView {
    public final GameSession session;
    public final PurchaseRequester requester;
    public final GameHandle handle;

    public SessionView(GameSession session) {
        this.session = session;
        this.requester = session.gameContext;
        this.handle = this.requester != null ? this.requester.handle : null;
    }
}
