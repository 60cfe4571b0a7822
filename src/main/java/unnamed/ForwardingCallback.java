/*
 * Error callback that passes errors straight to a delegate. On a result, it first stores the play
 * room in the owner's game cache under the room's key, then forwards it. Both values of kind run
 * the same steps.
 */
package unnamed;

public final class ForwardingCallback extends ErrorCallback {

    public final LairGameLinks owner;
    public final ErrorCallback delegate;
    public final byte kind;

    public ForwardingCallback(LairGameLinks owner, ErrorCallback delegate, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void logError(Exception exception) {
        // The exception goes to the delegate unchanged whatever the kind.
        ErrorCallback callback = this.delegate;
        switch (kind) {
            case 0:
                callback.logError(exception);
                break;
            default:
                callback.logError(exception);
        }
    }

    @Override
    public final void onResult(Object result) {
        Object arg = result;
        switch (kind) {
            case 0:
                PlayRoomController room = (PlayRoomController) arg;
                Object lock = owner.lock;
                // The cache is written under the owner's lock because gameCache may be cleared to
                // null. The delegate is called outside the lock.
                synchronized (lock) {
                    // A null cache only skips the store step, so the delegate still receives the
                    // room.
                    ExpiringCache tiles = owner.gameCache;
                    if (tiles != null) {
                        tiles.put(room.roomInfo.key, room);
                    }
                }
                delegate.onResult(room);
                break;
            default:
                PlayRoomController playRoom = (PlayRoomController) arg;
                Object connLock = owner.lock;
                // Same locking and forwarding as kind 0.
                synchronized (connLock) {
                    ExpiringCache cache = owner.gameCache;
                    if (cache != null) {
                        cache.put(playRoom.roomInfo.key, playRoom);
                    }
                }
                delegate.onResult(playRoom);
        }
    }
}
