package unnamed;

/**
 * The store that EmbeddedData hands its embedded blobs to when it is loaded. The blobs are images
 * the code keeps hidden: they are kept exactly as registered, in registration order, and are not
 * decoded here (a job that would show one shows a plain placeholder instead).
 */
public final class EmbeddedResources {
    public static final ObjectList registered = new ObjectList(4, 0);

    private EmbeddedResources() {
    }

    /** Keeps one encoded blob, unchanged. */
    public static void register(String encoded) {
        synchronized (registered) {
            registered.add(encoded);
        }
    }

}
