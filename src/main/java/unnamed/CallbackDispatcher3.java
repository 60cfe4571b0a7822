/*
 * Routes the outcome of a connection attempt into a model load (mode 0) or a shader load (any
 * other mode) on the game context. On success the ConnectionSource it receives is handed to the
 * loader; on failure the loader reads the bytes already held in source.data instead, so both paths
 * end in the same load with the same sink. Each load reports through a fresh RequestCallback on
 * the context's event pool, which wraps fallback in a CallbackTask2 together with a new
 * ValueHolder3.
 */
package unnamed;

public final class CallbackDispatcher3 extends ErrorCallback {

    public final byte mode;
    public final SoundResource source;
    public final ErrorCallback fallback;
    public final TextValue2 sink;

    public CallbackDispatcher3(final SoundResource source, final ErrorCallback fallback, final TextValue2 sink, final byte mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.fallback = fallback;
        this.sink = sink;
    }

    @Override
    public final void onResult
            (
                    final Object value) {
        switch (mode) {
            case 0:
                // The value must be a ConnectionSource; anything else fails here with a
                // ClassCastException.
                final ConnectionSource connection = (ConnectionSource) value;
                final ValueHolder3 callback = new ValueHolder3();
                // The trailing tag on RequestCallback matches the loader: 0 for loadModel here, 1
                // for loadShader in the default branch.
                GameContext.getInstance().loadModel((new RequestCallback(GameContext.getInstance().eventPool, new CallbackTask2((byte) 6, fallback, callback, false), (byte) 0)), connection, sink);
                break;
            default:
                final ConnectionSource connection1 = (ConnectionSource) value;
                final ValueHolder3 callback1 = new ValueHolder3();
                GameContext.getInstance().loadShader((new RequestCallback(GameContext.getInstance().eventPool, new CallbackTask2((byte) 6, fallback, callback1, false), (byte) 1)), connection1, sink);
                break;
        }
    }

    @Override
    public final void logError(final Exception exception) {
        switch (mode) {
            case 0:
                final ByteSource urlConnectionSource = new ByteSource(source.data);
                final ValueHolder3 callback = new ValueHolder3();
                GameContext.getInstance().loadModel((new RequestCallback(GameContext.getInstance().eventPool, new CallbackTask2((byte) 6, fallback, callback, false), (byte) 0)), urlConnectionSource, sink);
                break;
            default:
                final ByteSource urlConnectionSource2 = new ByteSource(source.data);
                final ValueHolder3 callback2 = new ValueHolder3();
                GameContext.getInstance().loadShader((new RequestCallback(GameContext.getInstance().eventPool, new CallbackTask2((byte) 6, fallback, callback2, false), (byte) 1)), urlConnectionSource2, sink);
                break;
        }
    }
}
