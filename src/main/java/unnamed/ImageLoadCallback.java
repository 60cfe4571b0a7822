/*
 * Reads every byte of a finished stream. Bitmaps are decoded and given to the callback; other
 * types hand the bytes to the owner as a pending action. Failures are logged to the callback with
 * the source attached, and the load is released on the bitmap and failure paths.
 */
package unnamed;

public final class ImageLoadCallback implements Receiver {

    @Override
    public void receive(Object message) {
        // The message must be a StreamDecoder; any other type throws ClassCastException, which the catch
        // below does not cover.
        final var accept = (StreamDecoder) message;
        final var value = _callback;
        final var owner = _owner;

        try {
            final var size = accept.size();
            final var data = accept.readBytes(size);

            if (_type == AssetType.BITMAP) {
                // Progress is set to 1 before decoding, so a failing loadBitmap still leaves it at
                // complete.
                value.onProgress(1f);
                value.onResult(owner.loadBitmap(data));
                owner.releaseLoad();
                return;
            }

            // Other asset types defer the bytes to the owner, and this path doesn't call
            // releaseLoad.
            owner.saveData(new PendingAction((byte) 18, this, data, false));
        }

        catch (Throwable t) {
            value.logError(new WrappedIoException(t, "Error loading: " + _source, null));
            owner.releaseLoad();
        }
    }

    public ImageLoadCallback(LibGdxPlatform owner, AssetType type, ErrorCallback callback, FilterMode context, TagInfo executor, boolean async, ConnectionSource source) {
        _owner = owner;
        _type = type;
        _callback = callback;
        _context = context;
        _executor = executor;
        _async = async;
        _source = source;
    }

    public final ConnectionSource _source;
    public final ErrorCallback _callback;
    public final FilterMode _context;
    public final TagInfo _executor;
    public final LibGdxPlatform _owner;
    public final AssetType _type;
    public final boolean _async;
}
