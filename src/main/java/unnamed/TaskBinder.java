package unnamed;

import android.content.Context;

/**
 * Providers of the transport runtime's service graph that are made from the app context alone
 * (held by the recorder). Kind 0 gives the context the backends are created with: the app
 * context, the wall clock and the time since boot. Kind 1 gives the app's package name, and kind
 * 2 the event store's database.
 */
public final class TaskBinder implements Closeable2 {
    /** The kind of the DataHolder that carries a backend's creation context. */
    public static final byte CREATION_CONTEXT = 25;

    public final byte kind;
    public final ActionRecorder recorder;

    public TaskBinder(ActionRecorder recorder, byte kind) {
        this.kind = kind;
        this.recorder = recorder;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.recorder.target;
        switch (this.kind) {
            case 0:
                return new DataHolder(context, new GameEventHandler((byte) 12), new GameEventHandler((byte) 5), CREATION_CONTEXT);
            case 1:
                return context.getPackageName();
            default:
                return new EventDatabase(context, EventDatabase.DB_NAME, EventDatabase.SCHEMA_VERSION);
        }
    }
}
