/*
 * Wraps a file node as a music source: reads and opens go straight to the node, and an update asks
 * the platform loader to load the node with the given arguments, reporting through a callback task
 * tied to the shared event pool.
 */
package unnamed;

/**
 * Acoustic music source backed by a file node.
 */
public final class AcousticMusicSource extends SurfaceRenderer implements ConnectionSource {
    public final FileNode source;

    public AcousticMusicSource(FileNode source) {
        this.source = source;
    }

    @Override
    public final ByteReader getConnection(int bufferSize) {
        return source.readAt(bufferSize);
    }

    @Override
    public final String toString() {
        return "Music Acoustic \"" + source + "\"";
    }

    @Override
    public final void onUpdate(ErrorCallback callback, TextValue2 args) {
        ValueHolder3 info = new ValueHolder3();
        PlatformBase loader = GameContext.getInstance();
        ScaleNotifier group = GameContext.getInstance().eventPool;
        // The task carries the caller's error callback and a fresh value holder for the loaded
        // result.
        CallbackTask2 task = new CallbackTask2((byte) 6, callback, info, false);
        loader.loadShader(new RequestCallback(group, task, (byte) 1), source, args);
    }

    @Override
    public final ByteReader open() {
        return source.open();
    }
}
