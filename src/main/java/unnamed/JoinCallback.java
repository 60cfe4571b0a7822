package unnamed;

/**
 * The answer to a join request, for the starter that the kind names:
 * <ul>
 * <li>kind 8: the lobby join of a play room (MultiActionCallback, opcode 6 with account, room id,
 * entry id and password on the room's channel); the starter's callback, which holds the
 * "joining..." status, is finished on success and failed with the server's error.</li>
 * <li>kind 26: the join of a found player in the login flow (ActionDispatcher5, the peer store's
 * join); the "joining..." label is closed either way; on success the login goes on as when the login
 * panel is dismissed (the login task's completion callback), on failure the error is shown.</li>
 * </ul>
 * The boolean argument is not stored, as in the other tagged callbacks.
 */
public final class JoinCallback extends ErrorCallback {
    public final byte kind;
    /** Kind 26: the login flow's deferred action (its second is the login task). */
    public final Object owner;
    /** Kind 26: the "joining..." progress label. */
    public final Object payload;
    /** Kind 8: the room joined, its id and the account joined with. */
    public final Object room;
    public final Object roomId;
    public final Object account;
    /** Kind 8: the starter's callback, which shows the status while the join runs. */
    public final Object callback;

    public JoinCallback(byte kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.room = null;
        this.roomId = null;
        this.account = null;
        this.callback = null;
    }

    public JoinCallback(Object room, Object roomId, Object account, Object callback, byte kind, boolean flag) {
        this.kind = kind;
        this.owner = room;
        this.payload = callback;
        this.room = room;
        this.roomId = roomId;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 8:
                ((Callback4) this.callback).finish();
                return;
            case 26: {
                ((TextLabel) this.payload).close();
                LoadingTask load = (LoadingTask) ((DeferredAction7) this.owner).second;
                ActionHandler6 action = (ActionHandler6) load.second;
                ChatActionHandler handler = (ChatActionHandler) action.target;
                ((StartStopListener) handler.target).onComplete2();
                return;
            }
            default:
                super.onResult(result);
                return;
        }
    }

    @Override
    public final void logError(Exception exception) {
        switch (this.kind) {
            case 8:
                ((Callback4) this.callback).fail(exception);
                return;
            case 26:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exception, null);
                return;
            default:
                super.logError(exception);
                return;
        }
    }
}
