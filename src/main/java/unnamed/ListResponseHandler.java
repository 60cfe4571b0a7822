package unnamed;

/**
 * Reads the reply to a hub service's list request (the admin avatar makers window, ActionRunnable2
 * mode 7, asks the avatar service with request type 20). Like the other replies it starts with a
 * success flag, then either a long count and that many records, or a serialized exception.
 * Kind 0 lists the avatars: each record is an id with its avatar build (IdHolder), keyed by the
 * same ComparableValue2 ids as the image counts that the image service answers in the same window
 * (ResponseHandler kind 3), so the window can show each avatar with its count.
 */
public final class ListResponseHandler implements ResultCallback4 {
    /** The service client the request was sent on. */
    public final ServiceClient client;
    public final ErrorCallback callback;
    public final byte kind;

    public ListResponseHandler(final ServiceClient client, final ErrorCallback callback, final byte kind) {
        this.client = client;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResult3(final TagAwareReader reader) {
        if (reader.readBoolean()) {
            final long count = reader.readLong();
            // Capped like the other list replies, so a large count read from the stream does not
            // preallocate a huge list.
            final IdentifiedObjectList items = new IdentifiedObjectList(Math.min(count, 16L));
            for (long index = 0L; index < count; ++index) {
                items.add((IdHolder) IdHolder.CODEC.readObject(reader));
            }
            this.callback.onResult(items);
            return;
        }
        this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(reader));
    }

    @Override
    public final void onError2(final Exception error) {
        this.callback.logError(error);
    }
}
