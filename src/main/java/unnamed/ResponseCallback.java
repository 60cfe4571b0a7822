/*
 * Handles a response that carries a GameWorld. On success it reads the world and, under the lock
 * of the WorldLoader behind the callback, clears loading, stores the returned TimeUuid as
 * activeTask and flushes the task queue. It then passes the world to the Callback2 target. Mode 0
 * reads the world straight from the reader; any other mode reads a QuickLZ-compressed byte array,
 * logs its compression factor, then deserializes it. On a failed response, or an error passed to
 * onError2, the error goes to the callback's logError.
 */
package unnamed;

public final class ResponseCallback implements ResultCallback4 {

    public final byte mode;
    public final RequestSender session;
    public final TaskCallback7 callback;

    public ResponseCallback(RequestSender session, TaskCallback7 callback, byte mode) {
        this.mode = mode;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onError2(Exception error) {
        switch (mode) {
            case 0: callback.logError(error); break;
            default: callback.logError(error); break;
        }
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        switch (mode) {
            case 0: {
                final TaskCallback7 tc = callback;
                if (reader.isSuccess()) {
                    // The reads follow the order the response was written in: the link, then the
                    // task's TimeUuid, then the world.
                    GameLink visiblePersons = (GameLink) GameLink.defaultFactory.readObject(reader);
                    TimeUuid longBag = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    Object result = GameWorld.loader.readObject(reader);
                    WorldLoader loader = (WorldLoader) ((TaggedCallback) tc.owner).owner;
                    // Loader state changes under its lock, and onLoaded runs only after the lock
                    // is released.
                    synchronized (loader.lock) {
                        loader = (WorldLoader) ((TaggedCallback) tc.owner).owner;
                        loader.loading = false;
                        loader.activeTask = longBag;
                        loader.taskQueue.flush();
                    }
                    ((Callback2) ((TaggedCallback) tc.owner).target).onLoaded(result);
                } else {
                    Exception ex = (Exception) FormattedException.ERROR_TYPE_B.readObject(reader);
                    tc.logError(ex);
                }
                break;
            }
            default: {
                final TaskCallback7 timePointFiltered = callback;
                if (reader.isSuccess()) {
                    if (reader.isSuccess()) {
                        reader.readUntil(1);
                        TimeUuid timePointBag = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                        reader.restoreState();
                    }
                    TimeUuid pointInTime = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    byte[] bytes = reader.readByteArray();
                    byte[] data = QuickLzDecoder.decompress(bytes);
                    // The compressed size as a whole percent of the uncompressed size, truncated:
                    // 300 bytes that decompress to 1200 log 25%.
                    Integer compression = bytes.length * 100 / data.length;
                    String size = NumberFormat.FORMATTER.formatBytes(data.length, 1L);
                    Logger2 logger = AppHelpers.currentLogger();
                    LogLevel level = LogLevel.INFO;
                    logger.write(level, null, "Compression Factor (Game/World): 100% -> {0}% (uncompressed: {1})",
                                 compression, size);
                    Object result = GameWorld.loader.deserialize(data);
                    WorldLoader loader = (WorldLoader) ((TaggedCallback) timePointFiltered.owner).owner;
                    synchronized (loader.lock) {
                        loader = (WorldLoader) ((TaggedCallback) timePointFiltered.owner).owner;
                        loader.loading = false;
                        loader.activeTask = pointInTime;
                        loader.taskQueue.flush();
                    }
                    ((Callback2) ((TaggedCallback) timePointFiltered.owner).target).onLoaded(result);
                } else {
                    // A failed response carries an exception instead of data; it is read and
                    // logged, not thrown.
                    Exception ex = (Exception) FormattedException.ERROR_TYPE_B.readObject(reader);
                    timePointFiltered.logError(ex);
                }
            }
        }
    }
}
