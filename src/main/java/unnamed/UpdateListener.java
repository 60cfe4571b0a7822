package unnamed;

/**
 * Told when an image that it waits for has been updated.
 */
public interface UpdateListener {
    void onUpdate(ImageResource source);
}
