package unnamed;

/**
 * Reads the reply to a record service's sync request (kind 4, opcode 80) or to its per-user
 * revision request (kind 5, opcode 81). Both begin with a success flag; on success an optional
 * long follows, the revision of the records (null when the server keeps none, which the inventory
 * stores as 0), and on failure the error payload.
 */
public final class SyncResponseHandler implements ResultCallback4 {
    public final ErrorCallback callback;
    public final byte kind;

    public SyncResponseHandler(ErrorCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onError2(Exception reason) {
        this.callback.logError(reason);
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        if (reader.readBoolean()) {
            this.callback.onResult(reader.readOptionalLong());
        } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
        }
    }
}
