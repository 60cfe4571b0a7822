package unnamed;

/**
 * Callback for a bitmap request that ends either with an image and its owner or with a failure.
 */
public interface ResultCallback13 {

    public abstract void onResult(BitmapBase img, FileNode id);
    public abstract void onFailure(Exception exc);

    /** The same two outcomes, under the names the request dispatchers call. */
    default void receiveBitmap(BitmapBase img, FileNode id) {
        onResult(img, id);
    }

    default void fail(Exception exc) {
        onFailure(exc);
    }

    /** The failure, under the name the packet senders report it by. */
    default void onError(Exception exc) {
        onFailure(exc);
    }

}
