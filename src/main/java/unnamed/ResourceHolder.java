package unnamed;

import java.io.Closeable;

/**
 * close releases only the stream behind resource; the other fields are left untouched.
 */
public final class ResourceHolder implements Closeable {
    public HolderState holder;
    public ActionRecorder recorder;
    public Closeable2 resource;
    public Closeable2 extraResource;
    public Closeable2 first;
    public Closeable2 second;

    @Override
    public final void close() {
        StreamResource target = (StreamResource) resource.get();
        target.close();
    }

}
