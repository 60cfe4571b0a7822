/*
 * Parses a server reply that starts with a success boolean. Kind 0 reads a single object; every
 * other kind reads a long count followed by that many objects. Each object gets the store's
 * listener attached before the callback receives it along with the notify flag. On failure the
 * error is read from the reply and logged through the callback, and onError2 logs transport errors
 * the same way.
 */
package unnamed;

public final class ResponseHandler2 implements ResultCallback4 {
    public final ConnectionManager store;
    public final ErrorCallback callback;
    public final boolean notify;
    public final byte kind;

    public ResponseHandler2(ConnectionManager server, ErrorCallback callback, boolean notify, byte kind) {
        this.kind = kind;
        this.store = server;
        this.callback = callback;
        this.notify = notify;
    }

    /** A reply whose records are handed on without loading their pictures, as the topic posts are. */
    public ResponseHandler2(ConnectionManager server, ErrorCallback callback, byte kind) {
        this(server, callback, false, kind);
    }

    @Override
    public final void onError2(Exception reason) {
        this.callback.logError(reason);
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        Identifiable item;
        long limit;
        long idx;
        IdentifiedObjectList list;
        boolean notify = this.notify;
        ConnectionManager store = this.store;
        ErrorCallback callback = this.callback;
        if (this.kind == 0) {
            // Objects are read with the store's own reader, so the reply must follow the format
            // that reader expects.
            if (reader.readBoolean()) {
                item = (Identifiable) store.getReader().readObject(reader);
                store.attachListener(item);
                ConnectionManager.dispatchItem(callback, item, notify);
            } else {
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
            }
            return;
        }

        // every other kind answers with a counted list of items
        if (reader.readBoolean()) {
            limit = reader.readLong();
            // Initial capacity is min(limit, 16), so the count alone never sizes a large
            // allocation: a limit of 3 gives 3 and a limit of 1000 gives 16.
            list = new IdentifiedObjectList(Math.min(limit, 16L));

            // A count of zero or less reads no objects and dispatches an empty list.
            for (idx = 0L; idx < limit; ++idx) {
                item = (Identifiable) store.getReader().readObject(reader);
                store.attachListener(item);
                list.add(item);
            }

            ConnectionManager.dispatchRecords(callback, list, notify);
        } else {
            callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
        }

    }
}
