/*
 * Reads a response that starts with a success flag: on success a long count and that many tracked
 * objects follow, each attached to the handler before the whole list goes to failureSink.onResult;
 * on failure an encoded exception follows and goes to logError. Mode 0 and every other mode run
 * the same steps, in both callbacks.
 */
package unnamed;

/**
 * Reads a list of tracked objects from a response and passes it on.
 */
public final class ResponseCallback3 implements ResultCallback4 {

    public final byte mode;

    /**
     * Cast to ConnectionManager for each object read, so a handler of any other type fails on the
     * first object.
     */
    public final TypedMessageSender handler;
    public final ErrorCallback failureSink;

    public ResponseCallback3(TypedMessageSender handler, ErrorCallback failureSink, byte mode) {
        this.mode = mode;
        this.handler = handler;
        this.failureSink = failureSink;
    }

    @Override
    public void onResult3(TagAwareReader receivedData) {
        switch (mode) {
            case 0:
                // The reads must follow the wire order: flag, then count, then the objects one by
                // one, each readObject consuming its object from receivedData. Example: true, 2,
                // A, B yields a list holding A then B.
                if (receivedData.readBoolean()) {
                    long size = receivedData.readLong();
                    IdentifiedObjectList items = new IdentifiedObjectList(size);
                    final ObjectSerializer serializer = TrackedObject.TYPE;
                    for (long i = 0; i < size; i++) {
                        final TrackedObject gameObject = (TrackedObject) serializer.readObject(receivedData);

                        ((ConnectionManager) handler).attachListener(gameObject);
                        items.add(gameObject);
                    }
                    failureSink.onResult(items);
                } else {
                    failureSink.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(receivedData));
                }
                break;
            default:
                if (receivedData.readBoolean()) {
                    long size = receivedData.readLong();
                    IdentifiedObjectList items = new IdentifiedObjectList(size);
                    final ObjectSerializer serializer = TrackedObject.TYPE;
                    for (long i = 0; i < size; i++) {
                        final TrackedObject gameObject = (TrackedObject) serializer.readObject(receivedData);

                        ((ConnectionManager) handler).attachListener(gameObject);
                        items.add(gameObject);
                    }
                    failureSink.onResult(items);
                } else {
                    failureSink.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(receivedData));
                }
        }
    }

    /**
     * Transport errors skip parsing and reach logError directly.
     */
    @Override
    public void onError2(Exception e) {
        switch (mode) {
            case 0: {
                failureSink.logError(e);
                break;
            }
            default: {
                failureSink.logError(e);
                break;
            }
        }
    }
}
