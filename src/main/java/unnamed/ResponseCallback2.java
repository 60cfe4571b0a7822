package unnamed;

/**
 * Callback for an asynchronous request, called on either success or failure.
 */
public interface ResponseCallback2 {
   void onResponse(final SoundResource response, final FileNode bucket);
   void onFailure(final Exception exception);
}
