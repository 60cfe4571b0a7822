/*
 * Connection source that hands a new LoadTask of kind 0 over itself to each request, carrying a
 * save store and a file node. It also owns three class-wide ProbingObjectMap caches, each created
 * with 16, and one lock object that every instance shares.
 */
package unnamed;

public final class StreamOpener implements ConnectionSource {
    public final SaveStore storage;
    public static final ProbingObjectMap cacheA;
    public static final ProbingObjectMap cacheB;
    public static final ProbingObjectMap cacheC;
    public static final Object lock;
    public final FileNode options;

    static {
        // lock is set in this block, which runs before the monitor field below, so monitor
        // receives the same non-null object.
        lock = new Object();
        cacheA = new ProbingObjectMap(16);
        cacheB = new ProbingObjectMap(16);
        cacheC = new ProbingObjectMap(16);
    }

    /** The caches' lock under the name the loaders synchronize on. */
    public static final Object monitor = lock;

    public StreamOpener(SaveStore session, FileNode fileNode) {
        this.storage = session;
        this.options = fileNode;
    }

    @Override
    public final ByteReader getConnection(int i) {
        // The argument i is ignored, and both methods build a fresh task each time, so no reader
        // is reused between calls.
        return new LoadTask(this, ((byte)0));
    }

    @Override
    public final ByteReader open() {
        return new LoadTask(this, ((byte)0));
    }
}
