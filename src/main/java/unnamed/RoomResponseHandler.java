package unnamed;

/**
 * The reply reader of a request sent on a play room's channel (the lobby join, MultiActionCallback:
 * opcode 6 with account, room id, entry id and password). The room answers in the form of the
 * other single-value replies: a success flag, then the value, or the server's exception; the reply
 * is read as ResponseHandler reads the reply of the same kind, and the outcome goes to callback.
 */
public final class RoomResponseHandler implements ResultCallback4 {
    public final ErrorCallback callback;
    public final byte kind;
    /** The reader of the reply form that this kind names. */
    public final ResponseHandler reader;

    public RoomResponseHandler(ErrorCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
        this.reader = new ResponseHandler(callback, kind);
    }

    @Override
    public final void onResult3(TagAwareReader response) {
        reader.onResult3(response);
    }

    @Override
    public final void onError2(Exception error) {
        reader.onError2(error);
    }
}
