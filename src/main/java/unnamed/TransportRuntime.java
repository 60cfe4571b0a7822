/*
 * Holds one process-wide runtime built lazily from an Android Context and exposes the wall and
 * monotonic clocks, the uploader backend and the event store. initialize builds the holder once.
 * getInstance then resolves the runtime through the holder's graph provider, and reports an
 * illegal state if initialize has not run. The constructor also queues a DispatchRunnable on the
 * executor's Executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * volatile lets the unlocked first null check in initialize see a fully built holder.
     */
    public volatile static ResourceHolder instance = null;

    public final GameEventHandler wallClock;

    public final GameEventHandler monotonicClock;
    public final TaskContext backend;

    public final NetworkComponents eventStore;

    public TransportRuntime(GameEventHandler wallClock, GameEventHandler monotonicClock, TaskContext uploader, NetworkComponents eventStore, ActionHandler executor) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;

        this.backend = uploader;

        this.eventStore = eventStore;

        ((Executor) executor.fourth).execute(new DispatchRunnable(executor, (byte) 11));
    }

    public static TransportRuntime getInstance() {
        ResourceHolder holder = instance;
        if (holder != null) {
            return (TransportRuntime) holder.graphProvider.get();
        }

        ErrorReporter.throwIllegalState("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    CallbackHandler2 builder = new CallbackHandler2();
                    // Calling getClass throws NullPointerException for a null context before
                    // anything is stored.
                    context.getClass();
                    builder.target = context;
                    instance = builder.buildGraph();
                }
            }
        }
    }


    public final DataHolder createEvent(Destination payload) {
        final Set supportedEncodings = (payload != null) ? Collections.unmodifiableSet(Destination.defaults) : Collections.singleton(new EncodingName("proto"));
        final String name = payload.name;
        final String extras = payload.extras;
        // For name "a" and null extras, the key bytes are the UTF-8 encoding of 1$a followed by
        // one backslash.
        final byte[] bytes = ("1$" + name + "\\" + (extras == null ? "" : extras))
                .getBytes(Charset.forName("UTF-8"));
        final Priority priority = Priority.DEFAULT;
        final CacheKey backendName = new CacheKey("cct", bytes, priority);
        final int contextCode = 22;
        return new DataHolder(supportedEncodings, backendName, this, (byte) contextCode);
    }

}
